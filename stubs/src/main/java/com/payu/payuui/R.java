// Stand-in for the resource table of PayU's sample UI module "payuui" (not a published artifact).
// Its drawables are the app's own resources of the same names; its black is the platform's.
package com.payu.payuui;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = android.R.color.black;

        private color() {
        }
    }

    public static final class drawable {
        public static final int amex = com.valmerix.R.drawable.amex;
        public static final int diner = com.valmerix.R.drawable.diner;
        public static final int discover = com.valmerix.R.drawable.discover;
        public static final int jcb = com.valmerix.R.drawable.jcb;
        public static final int laser = com.valmerix.R.drawable.laser;
        public static final int logo_visa = com.valmerix.R.drawable.logo_visa;
        public static final int maestro = com.valmerix.R.drawable.maestro;
        public static final int mas_icon = com.valmerix.R.drawable.mas_icon;
        public static final int mc_icon = com.valmerix.R.drawable.mc_icon;
        public static final int rupay = com.valmerix.R.drawable.rupay;
        public static final int icon_card = com.valmerix.R.drawable.icon_card;

        private drawable() {
        }
    }
}
