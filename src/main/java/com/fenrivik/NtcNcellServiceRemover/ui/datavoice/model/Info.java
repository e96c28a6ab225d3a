package com.fenrivik.NtcNcellServiceRemover.ui.datavoice.model;

/**
 * Gson model of one pack of a feed: its name and description, and what buying it does (action
 * "ussd" dials destination, "sms" sends message to destination).
 */
public class Info {
    public String name;
    public String desc;
    public String action;
    public String destination;
    public String message;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getAction() {
        return action;
    }

    public String getDestination() {
        return destination;
    }

    public String getMessage() {
        return message;
    }
}
