package com.core.lib_common.ui.widget.dialog;

import android.content.Context;

/**
 * Input dialog and the presenter that checks and sends the typed value.
 */
public interface InputDialogContract {

    interface View {
        void setPresenter(Presenter presenter);

        void showError(String errMsg);

        void showProgressBar();

        void hideProgressBar();

        /**
         * The value was accepted by the server.
         */
        void updateValue(String value);
    }

    interface Presenter {
        /**
         * False keeps the dialog open; the presenter tells the user why.
         */
        boolean checkValueValid(Context context, String value);

        void sendRequest(String value);

        /**
         * Drops pending requests when the dialog goes away.
         */
        void unsubscribe();
    }
}
