package com.valmerix.datamodels;

/**
 * Gson model of a notice reply: success and the notice's text under data.content.text.
 */
public class ApiResult {
    public Data data;
    public boolean success;

    public Data getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class Data {
        public Content content;

        public Content getContent() {
            return content;
        }
    }

    public static class Content {
        public String text;

        public String getText() {
            return text;
        }
    }
}
