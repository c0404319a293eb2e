/*
 * Input dialog with an added checkbox, in which empty text acts as a skip. Empty text closes the
 * dialog, and if the box is checked it first stores true under IS_NEXT_NOT_SHOW through SPHelper.
 * Non-empty text goes straight to the presenter's sendRequest, with no validity check. Each call
 * to dismiss, whether from a button, onPause or the presenter's updateValue, also notifies the
 * optional OnDismissListener. As in the plain input dialog, setPresenter must be called first,
 * arguments fill the title, hint and default text, and the presenter drives the progress dialog
 * and the error toast.
 */
package com.core.lib_common.ui.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.core.utils.SPHelper;
import com.zjrb.core.load.LoadingDialog;

/**
 * {带选择框的输入弹窗}
 *
 */
public class InputDialogFragmentWithCheckbox extends DialogFragment implements InputDialogContract.View {

    private InputDialogContract.Presenter mPresenter;

    public static final String TITLE = "title";
    public static final String DEFAULT_HINT_VALUE = "defaultHintValue";
    public static final String DEFAULT_VALUE = "defaultValue";
    /**
     * Preference key that clickOk writes when the text is empty and the box is checked; this class
     * only writes it and never reads it.
     */
    public static final String IS_NEXT_NOT_SHOW = "isNextNotShow";

    @BindView(R2.id.input_dialog_editView)
    EditText mEditText;
    @BindView(R2.id.check_box)
    CheckBox mCheckBox;
    @BindView(R2.id.input_dialog_title)
    TextView mTitleView;

    /**
     * Optional; when null, dismissals are not reported.
     */
    private OnDismissListener mListener;

    public void setOnDismissListener(OnDismissListener listenter) {
        mListener = listenter;
    }

    private void setupView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Reads the title with InputDialogFragment's key, which holds the same string as this
            // class's TITLE.
            String title = arguments.getString(InputDialogFragment.TITLE);
            mTitleView.setText(title);

            String hint = arguments.getString(InputDialogFragmentWithCheckbox.DEFAULT_HINT_VALUE);
            if (!TextUtils.isEmpty(hint)) {
                mEditText.setHint(hint);
            }

            String defaultValue = arguments.getString(InputDialogFragmentWithCheckbox.DEFAULT_VALUE);
            if (!TextUtils.isEmpty(defaultValue)) {
                mEditText.setText(defaultValue);
            }

        }
        // Back press and outside touches no longer close the dialog, so it ends through the
        // buttons, onPause or updateValue.
        setCancelable(false);
    }

    /**
     * Example: text "abc" is sent, and the dialog stays open until updateValue. Empty text with
     * the box checked stores true and then closes; empty text with the box unchecked just closes.
     * The checkbox is not read when there is text. Spaces alone count as text, because
     * TextUtils.isEmpty checks only the length.
     */
    @OnClick(R2.id.input_dialog_ok)
    public void clickOk() {
        if (mPresenter == null) {
            return;
        }
        String value = mEditText.getText().toString();
        if (!TextUtils.isEmpty(value)) {
            mPresenter.sendRequest(value);
        } else {
            if (mCheckBox.isChecked()) {
                SPHelper.put(IS_NEXT_NOT_SHOW, true);
            }
            this.dismiss();
        }
    }

    /**
     * The framework dismiss runs before the listener. Since onPause also calls dismiss, the
     * listener fires on a pause as well as on button and presenter closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_dialog_with_cb, container, false);

        ButterKnife.bind(this, view);

        setupView();
        mLoadingIndicatorDialog = new LoadingDialog(getContext());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter when the fragment is destroyed, so the presenter stops
        // delivering results to a view that is gone.
        mPresenter.unsubscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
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

    /**
     * Called from dismiss with no arguments, so the receiver cannot tell a sent value from a skip.
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}
