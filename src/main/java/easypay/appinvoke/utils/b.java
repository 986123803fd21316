/*
 * Caches bank configurations as JSON in one private SharedPreferences file. "configList" holds up
 * to five entries and "config" holds the currently selected one. b() merges a config received from
 * the server into the list, or, when none is given, selects a saved entry by bank name. a() looks
 * up a saved entry by a key built from three ids and returns its c() text. Both methods log and
 * swallow every exception; a() then returns an empty string.
 */
package easypay.appinvoke.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.play.core.appupdate.d;
import com.google.gson.Gson;

import easypay.appinvoke.entity.e;
import easypay.appinvoke.entity.g;

public final class b {
    public static void b(Context context, String config, String bankName) {
        try {
            SharedPreferences sharedPref = context.getSharedPreferences("com.paytm.com.paytm.pgsdk.easypay.appinvoke.NEW_PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
            String savedConfigList = sharedPref.getString("configList", "");
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(config)) {
                e parsedConfig = (e) gson.d(e.class, config);
                // Responses with a null b(), an empty c(), b() equal to 403, or a c() containing
                // "Bank name is not supported" are discarded, and nothing is written.
                if (parsedConfig != null && parsedConfig.b() != null && !TextUtils.isEmpty(parsedConfig.c())
                        && parsedConfig.b() != 403 && !parsedConfig.c().contains("Bank name is not supported")) {
                    // The entry is tagged with the bank name before it is compared with the saved
                    // entries or stored.
                    if (parsedConfig.a() != null) parsedConfig.a().f(bankName);
                    g configList = null;
                    if (TextUtils.isEmpty(savedConfigList)) {
                        // With no saved list, the new list holds only this entry.
                        configList = new g();
                        configList.a().add(parsedConfig.a());
                    } else {
                        configList = (g) gson.d(g.class, savedConfigList);
                        if (configList != null) {
                            int cfgIdx = -1;
                            for (int i = 0; i < configList.a().size(); i++) {
                                easypay.appinvoke.entity.a cCfg = (easypay.appinvoke.entity.a) configList.a().get(i);
                                // A saved entry equal to the new one is replaced in place, keeping
                                // its position.
                                if (parsedConfig.a().equals(cCfg)) {
                                    cfgIdx = i;
                                    break;
                                }
                            }
                            // at most five configs are kept; when full, the last is dropped and the new one goes first
                            if (cfgIdx != -1) {
                                configList.a().set(cfgIdx, parsedConfig.a());
                            } else if (configList.a().size() < 5) {
                                configList.a().add(parsedConfig.a());
                            } else {
                                // Example: a full list [A,B,C,D,E] plus a new F gives [F,A,B,C,D].
                                configList.a().remove(configList.a().size() - 1);
                                configList.a().add(0, parsedConfig.a());
                            }
                        }
                    }
                    SharedPreferences.Editor edit = sharedPref.edit();
                    // Both keys go into one editor and are committed together by apply().
                    edit.putString("configList", new Gson().k(configList));
                    edit.putString("config", new Gson().k(parsedConfig.a()));
                    edit.apply();
                }
            } else if(!TextUtils.isEmpty(savedConfigList)) {
                g configList = (g) gson.d(g.class, savedConfigList);
                if(configList != null) {
                    for(int i = 0; i < configList.a().size(); i++) {
                        easypay.appinvoke.entity.a cCfg = (easypay.appinvoke.entity.a) configList.a().get(i);
                        if(cCfg.c().equals(bankName)) {
                            SharedPreferences.Editor edit = sharedPref.edit();
                            edit.putString("config", new Gson().k(cCfg));
                            edit.apply();
                            break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            d.D(ex, "EXCEPTION");
        }

    }

    /**
     * Returns an empty string when no list is saved, nothing matches, or reading fails.
     */
    public static String a(Context context, String id1, String id2, String id3) {
        String config = "";
        try {
            SharedPreferences sharedPref = context.getSharedPreferences("com.paytm.com.paytm.pgsdk.easypay.appinvoke.NEW_PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
            String savedConfigList = sharedPref.getString("configList", "");
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(savedConfigList)) {
                g configList = (g) gson.d(g.class, savedConfigList);
                if (configList != null) {
                    for (int i = 0; i < configList.a().size(); i++) {
                        easypay.appinvoke.entity.a cCfg = (easypay.appinvoke.entity.a) configList.a().get(i);
                        // The key is plain concatenation, so ("ab","c","") and ("a","bc","") build
                        // the same key "abc".
                        if ((id1 + id2 + id3).equals(cCfg.toString())) {
                            config = cCfg.c();
                            break;
                        }
                    }
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            d.D(ex, "EXCEPTION");
        }
        return config;
    }
}
