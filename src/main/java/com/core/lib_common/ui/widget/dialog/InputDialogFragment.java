/*
 * Shows a dialog with a title and one text field, and hands the entered text to an
 * InputDialogContract presenter. The title, hint and default text come from optional arguments
 * under TITLE, DEFAULT_HINT_VALUE and DEFAULT_VALUE. Call setPresenter before use. onCreateView
 * binds the views, applies the arguments and creates the loading dialog. On OK, clickOk asks the
 * presenter to validate the text and then send it. The presenter drives the view back through
 * showProgressBar, hideProgressBar and showError, and updateValue closes the dialog; pausing the
 * host also closes it, and onDestroy unsubscribes the presenter.
 */
package com.core.lib_common.ui.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.lib_common.R;
import com.core.lib_common.R2;
import com.zjrb.core.load.LoadingDialog;

public class InputDialogFragment extends DialogFragment implements InputDialogContract.View {

    private InputDialogContract.Presenter mPresenter;

    /**
     * Bundle keys that setupView reads; the checkbox variant reads its title under this same key.
     */
    public static final String TITLE = "title";
    public static final String DEFAULT_HINT_VALUE = "defaultHintValue";
    public static final String DEFAULT_VALUE = "defaultValue";

    @BindView(R2.id.input_dialog_editView)
    EditText mEditText;
    @BindView(R2.id.input_dialog_title)
    TextView mTitleView;

    /**
     * Runs from onCreateView after binding, so the views are already set. Without an arguments
     * bundle, the layout's own text stays. An empty or missing hint or default value leaves the
     * layout's value in place, while a missing title clears the title text.
     */
    private void setupView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString(InputDialogFragment.TITLE);
            mTitleView.setText(title);

            String hint = arguments.getString(InputDialogFragment.DEFAULT_HINT_VALUE);
            if (!TextUtils.isEmpty(hint)) {
                mEditText.setHint(hint);
            }

            String defaultValue = arguments.getString(InputDialogFragment.DEFAULT_VALUE);
            if (!TextUtils.isEmpty(defaultValue)) {
                mEditText.setText(defaultValue);
            }

        }
        // Turns off back-press and outside-touch dismissal, so the user closes the dialog through
        // its buttons.
        setCancelable(false);
    }

    /**
     * Does nothing until setPresenter has been called. Otherwise the presenter checks the text
     * against a Context, and only text it accepts is sent. The dialog stays open after sending and
     * closes when the presenter calls updateValue.
     */
    @OnClick(R2.id.input_dialog_ok)
    public void clickOk() {
        if (mPresenter == null) {
            return;
        }
        String value = mEditText.getText().toString();
        if (mPresenter.checkValueValid(getContext(), value)) {
            mPresenter.sendRequest(value);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_dialog, container, false);

        ButterKnife.bind(this, view);

        setupView();
        // A new loading dialog is made each time the view is created, so showProgressBar and
        // hideProgressBar need onCreateView to have run first.
        mLoadingIndicatorDialog = new LoadingDialog(getContext());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog whenever the host pauses, so text being typed is dropped rather than
        // kept across the pause.
        this.dismiss();
    }

    @OnClick(R2.id.input_dialog_cancel)
    public void clickCancel() {
        this.dismiss();
    }

    LoadingDialog mLoadingIndicatorDialog;

    @Override
    public void hideProgressBar() {
        mLoadingIndicatorDialog.dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setPresenter(InputDialogContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showError(String errMsg) {
        // Uses a fixed network-error text when the presenter passes null or an empty message.
        Toast.makeText(getActivity(), TextUtils.isEmpty(errMsg) ? "网络错误!" : errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        mLoadingIndicatorDialog.show();
    }

    @Override
    public void updateValue(String value) {

        this.dismiss();
    }
}
