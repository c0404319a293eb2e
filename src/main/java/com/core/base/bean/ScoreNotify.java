package com.core.base.bean;

import java.io.Serializable;

/**
 * Score change a response reports: shown as a toast when popup is set.
 */
public class ScoreNotify implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean popup;
    private String task;
    private int obtained;

    public boolean isPopup() {
        return popup;
    }

    public String getTask() {
        return task;
    }

    public int getObtained() {
        return obtained;
    }
}
