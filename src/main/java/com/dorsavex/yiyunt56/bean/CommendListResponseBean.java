/*
 * Holds a reply with errcode, msg and a list of comment entries in conmentinfo. No field is
 * assigned in this code, so every value arrives by reflection and any field absent from the reply
 * stays null.
 */
package com.dorsavex.yiyunt56.bean;

import java.util.List;

public class CommendListResponseBean {

    private String errcode;
    private String msg;
    private List<ConmentinfoBean> conmentinfo;

    public String getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public List<ConmentinfoBean> getConmentinfo() {
        return conmentinfo;
    }

    /**
     * One comment entry: status, commenter name and head image, text, image address, four iscol
     * flags and a score, each of them a string.
     */
    public static class ConmentinfoBean {

        private String status;
        private String name;
        private String headimg;
        private String comment;
        private String imgurl;
        private String iscol1;
        private String iscol2;
        private String iscol3;
        private String iscol4;
        private String score;

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getComment() {
            return comment;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getIscol1() {
            return iscol1;
        }

        public String getIscol2() {
            return iscol2;
        }

        public String getIscol3() {
            return iscol3;
        }

        public String getIscol4() {
            return iscol4;
        }

        /**
         * score is a string, so callers must parse it before using it as a number.
         */
        public String getScore() {
            return score;
        }
    }
}
