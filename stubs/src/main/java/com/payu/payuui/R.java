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
        public static final int icon_card = com.valmerix.R.drawable.icon_card;

        private drawable() {
        }
    }
}
