/*
 * Serves both as a parsed reply and as a home-menu item built in code: replies fill message and
 * data, while menu items get name, icon and spikeIcon through setters. The menu icons are ints set
 * locally, while the parsed name and icon of each row are strings held in nameX and iconX, so the
 * two never share a field. Each reply fills only its own subset of the row fields.
 */
package com.dorderia.current.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of every MainView request; name, icon and spikeIcon are only set locally for the home menu. */
public class MainBean {

    private String message;
    private List<DataBean> data;
    private String name;
    /**
     * An int set through setIcon, unlike the string icon parsed into each row.
     */
    private int icon;
    private int spikeIcon;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setSpikeIcon(int spikeIcon) {
        this.spikeIcon = spikeIcon;
    }

    /**
     * One row for any MainView reply; fields a reply doesn't send stay null or 0.
     */
    public static class DataBean {

        private String title;
        private List<String> thumbnail;
        private String location_name;
        private String location_code;
        private String status_tips;
        private int status;
        /**
         * The fee is nested one object deeper, so participation_fee must be checked for null
         * before getFee is called.
         */
        private ParticipationFeeBean participation_fee;
        private String image;
        private String type;
        private int jumpid;
        private String url;
        /**
         * Gson fills these through the annotations, so renaming the Java fields is harmless as
         * long as the annotations keep the JSON keys.
         */
        @SerializedName("name")
        private String nameX; // JSON key "name"
        @SerializedName("icon")
        private String iconX; // JSON key "icon"

        public String getTitle() {
            return title;
        }

        public List<String> getThumbnail() {
            return thumbnail;
        }

        public String getLocation_name() {
            return location_name;
        }

        public String getLocation_code() {
            return location_code;
        }

        public String getStatus_tips() {
            return status_tips;
        }

        public int getStatus() {
            return status;
        }

        public ParticipationFeeBean getParticipation_fee() {
            return participation_fee;
        }

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public int getJumpid() {
            return jumpid;
        }

        public String getUrl() {
            return url;
        }

        public String getNameX() {
            return nameX;
        }

        public String getIconX() {
            return iconX;
        }

        public static class ParticipationFeeBean {

            private String fee;

            public String getFee() {
                return fee;
            }
        }
    }
}
