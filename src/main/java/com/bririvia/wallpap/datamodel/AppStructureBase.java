/*
 * Holds remote app configuration as Gson maps it from JSON: each private field is filled by
 * reflection from the key named in its @SerializedName annotation, and a public getter hands it
 * back unchanged. No field has an initializer and there are no setters, so deserialization is the
 * only way values arrive. A key absent from the payload leaves an int at 0 and a String or list at
 * null. Two nested classes describe the entries of the otherapps and custom_native arrays, which
 * share the site_name, image and site_id keys. No getter checks or converts anything, so callers
 * must handle nulls and zeroes themselves.
 */
package com.bririvia.wallpap.datamodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppStructureBase {
    /**
     * The annotation strings, not the Java names, must match the payload keys exactly. Renaming a
     * field is harmless, but editing an annotation string silently drops that value to its
     * default.
     */
    @SerializedName("applovin_intertial_id")
    private String applovin_intertial_id;
    @SerializedName("applovin_banner_id")
    private String applovin_banner_id;
    /**
     * Gson accepts a quoted whole number such as "1" for an int field. A fractional or non-numeric
     * value makes the whole parse fail instead of defaulting this field to 0.
     */
    @SerializedName("live_status")
    private int live_status;
    @SerializedName("live_status_btn_text")
    private String live_status_btn_text;
    @SerializedName("live_status_dialog_image")
    private String live_status_dialog_image;
    @SerializedName("notlive_text")
    private String notlive_text;
    @SerializedName("notlive_app_link")
    private String notlive_app_link;
    @SerializedName("starscreen_on_off")
    private int starscreen_on_off;
    @SerializedName("tapjoy_placement_name")
    private String tapjoy_placement_name;
    @SerializedName("tapjoy_sdk_key")
    private String tapjoy_sdk_key;
    @SerializedName("admob_reward_id")
    private String admob_reward_id;
    @SerializedName("wallpaper_link")
    private String wallpaper_link;
    @SerializedName("wallpaperlink_domain")
    private String wallpaperlink_domain;
    /**
     * This list stays null, not empty, when the key is missing, so iterating the result of
     * getOtherapps() without a null check would throw.
     */
    @SerializedName("otherapps")
    private ArrayList<otherapps> otherapps;
    /**
     * Like otherapps, this list is null rather than empty when the payload lacks the key.
     */
    @SerializedName("custom_native")
    private ArrayList<custom_native> custom_native;
    /**
     * Every int field here is stored exactly as sent. Nothing in this class gives 0 or any other
     * number a meaning, so consumers decide how each start value is read.
     */
    @SerializedName("custom_native_start")
    private int custom_native_start;
    @SerializedName("admob_native_start")
    private int admob_native_start;
    @SerializedName("applovin_inter_start")
    private int applovin_inter_start;
    @SerializedName("mopub_inter_start")
    private int mopub_inter_start;
    @SerializedName("mopub_banner_start")
    private int mopub_banner_start;
    @SerializedName("admob_banner_start")
    private int admob_banner_start;
    @SerializedName("applovin_banner_start")
    private int applovin_banner_start;
    @SerializedName("start_btn_on_off")
    private int start_btn_on_off;
    @SerializedName("play_btn_on_off")
    private int play_btn_on_off;
    /**
     * These flags are declared as int, not boolean, so a JSON true or false here makes parsing
     * fail. The payload must send numbers.
     */
    @SerializedName("admob_on_off")
    private int admob_on_off;
    @SerializedName("applovin_on_off")
    private int applovin_on_off;
    @SerializedName("mopub_on_off")
    private int mopub_on_off;
    @SerializedName("applovin_banner_home")
    private int applovin_banner_home;
    @SerializedName("applovin_banner_second_activity")
    private int applovin_banner_second_activity;
    @SerializedName("applovin_banner_third_activity")
    private int applovin_banner_third_activity;
    @SerializedName("applovin_inter_home")
    private int applovin_inter_home;
    @SerializedName("applovin_inter_second_activity")
    private int applovin_inter_second_activity;
    @SerializedName("applovin_inter_third_activity")
    private int applovin_inter_third_activity;
    @SerializedName("admob_reward_third_activity")
    private int admob_reward_third_activity;
    @SerializedName("admob_inter_id")
    private String admob_inter_id;
    @SerializedName("admob_native_id")
    private String admob_native_id;
    @SerializedName("admob_banner_id")
    private String admob_banner_id;
    @SerializedName("admob_banner_home")
    private int admob_banner_home;
    @SerializedName("admob_banner_second_activity")
    private int admob_banner_second_activity;
    @SerializedName("admob_banner_third_activity")
    private int admob_banner_third_activity;
    @SerializedName("mopub_banner_id")
    private String mopub_banner_id;
    @SerializedName("mopub_banner_home")
    private int mopub_banner_home;
    @SerializedName("mopub_banner_second_activity")
    private int mopub_banner_second_activity;
    @SerializedName("mopub_banner_third_activity")
    private int mopub_banner_third_activity;
    @SerializedName("mopub_app_id")
    private String mopub_app_id;
    @SerializedName("privacy_link")
    private String privacy_link;
    @SerializedName("admob_ad_count")
    private int admob_ad_count;
    @SerializedName("admob_native_second_activity")
    private int admob_native_second_activity;
    @SerializedName("mopub_inter_home")
    private int mopub_inter_home;
    @SerializedName("mopub_inter_second_activity")
    private int mopub_inter_second_activity;
    @SerializedName("mopub_inter_third_activity")
    private int mopub_inter_third_activity;
    @SerializedName("mopub_inter_id")
    private String mopub_inter_id;
    @SerializedName("admob_native_pos_second_activity")
    private int admob_native_pos_second_activity;

    public String getApplovin_intertial_id() {
        return applovin_intertial_id;
    }

    public String getApplovin_banner_id() {
        return applovin_banner_id;
    }

    public int getLive_status() {
        return live_status;
    }

    public String getLive_status_btn_text() {
        return live_status_btn_text;
    }

    public String getLive_status_dialog_image() {
        return live_status_dialog_image;
    }

    public String getNotlive_text() {
        return notlive_text;
    }

    public String getNotlive_app_link() {
        return notlive_app_link;
    }

    public int getStarscreen_on_off() {
        return starscreen_on_off;
    }

    public String getTapjoy_placement_name() {
        return tapjoy_placement_name;
    }

    public String getTapjoy_sdk_key() {
        return tapjoy_sdk_key;
    }

    public String getAdmob_reward_id() {
        return admob_reward_id;
    }

    public String getWallpaper_link() {
        return wallpaper_link;
    }

    public String getWallpaperlink_domain() {
        return wallpaperlink_domain;
    }

    /**
     * Returns the deserialized list itself, not a copy. Changes a caller makes are seen by every
     * later caller of this getter on the same instance.
     */
    public ArrayList<AppStructureBase.otherapps> getOtherapps() {
        return otherapps;
    }

    public ArrayList<AppStructureBase.custom_native> getCustom_native() {
        return custom_native;
    }

    public int getAdmob_native_start() {
        return admob_native_start;
    }

    public int getCustom_native_start() {
        return custom_native_start;
    }

    public int getApplovin_inter_start() {
        return applovin_inter_start;
    }

    public int getMopub_inter_start() {
        return mopub_inter_start;
    }

    public int getMopub_banner_start() {
        return mopub_banner_start;
    }

    public int getAdmob_banner_start() {
        return admob_banner_start;
    }

    public int getApplovin_banner_start() {
        return applovin_banner_start;
    }

    public int getStart_btn_on_off() {
        return start_btn_on_off;
    }

    public int getPlay_btn_on_off() {
        return play_btn_on_off;
    }

    public int getAdmob_on_off() {
        return admob_on_off;
    }

    public int getApplovin_on_off() {
        return applovin_on_off;
    }

    public int getMopub_on_off() {
        return mopub_on_off;
    }

    public int getApplovin_banner_home() {
        return applovin_banner_home;
    }

    public int getApplovin_banner_second_activity() {
        return applovin_banner_second_activity;
    }

    public int getApplovin_banner_third_activity() {
        return applovin_banner_third_activity;
    }

    public int getApplovin_inter_home() {
        return applovin_inter_home;
    }

    public int getApplovin_inter_second_activity() {
        return applovin_inter_second_activity;
    }

    public int getApplovin_inter_third_activity() {
        return applovin_inter_third_activity;
    }

    public int getAdmob_reward_third_activity() {
        return admob_reward_third_activity;
    }

    public int getAdmob_ad_count() {
        return admob_ad_count;
    }

    public int getAdmob_native_second_activity() {
        return admob_native_second_activity;
    }

    public int getAdmob_native_pos_second_activity() {
        return admob_native_pos_second_activity;
    }

    public int getMopub_inter_home() {
        return mopub_inter_home;
    }

    public int getMopub_inter_second_activity() {
        return mopub_inter_second_activity;
    }

    public int getMopub_inter_third_activity() {
        return mopub_inter_third_activity;
    }

    public String getMopub_inter_id() {
        return mopub_inter_id;
    }

    public String getMopub_banner_id() {
        return mopub_banner_id;
    }

    public String getMopub_app_id() {
        return mopub_app_id;
    }

    public String getAdmob_inter_id() {
        return admob_inter_id;
    }

    public String getAdmob_native_id() {
        return admob_native_id;
    }

    public String getAdmob_banner_id() {
        return admob_banner_id;
    }

    public int getMopub_banner_home() {
        return mopub_banner_home;
    }

    public int getAdmob_banner_home() {
        return admob_banner_home;
    }

    public int getMopub_banner_second_activity() {
        return mopub_banner_second_activity;
    }

    public int getAdmob_banner_second_activity() {
        return admob_banner_second_activity;
    }

    public int getMopub_banner_third_activity() {
        return mopub_banner_third_activity;
    }

    public int getAdmob_banner_third_activity() {
        return admob_banner_third_activity;
    }

    public String getPrivacy_link() {
        return privacy_link;
    }

    /**
     * Represents one entry of the otherapps array. All three keys are read as strings, so a
     * numeric site_id in the JSON arrives as its text form.
     */
    public class otherapps {

        @SerializedName("site_name")
        private String site_name;
        @SerializedName("image")
        private String image;
        @SerializedName("site_id")
        private String site_id;

        /**
         * This explicit no-argument constructor sets nothing, so each field stays null until Gson
         * writes it.
         */
        public otherapps() {
        }

        public String getSite_name() {
            return site_name;
        }

        public String getImage() {
            return image;
        }

        public String getSite_id() {
            return site_id;
        }

    }

    /**
     * Uses the same keys as otherapps plus round_image. The two classes are separate types, so an
     * entry from one list cannot be passed where the other is expected.
     */
    public class custom_native {

        @SerializedName("site_name")
        private String site_name;
        @SerializedName("image")
        private String image;
        @SerializedName("site_id")
        private String site_id;
        @SerializedName("round_image")
        private String round_image;

        public custom_native() {

        }

        /**
         * Returns null when an entry omits round_image, even if image is present.
         */
        public String getRound_image() {
            return round_image;
        }

        public String getSite_name() {
            return site_name;
        }

        public String getImage() {
            return image;
        }

        public String getSite_id() {
            return site_id;
        }

    }
}
