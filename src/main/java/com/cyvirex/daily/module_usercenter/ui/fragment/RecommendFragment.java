/*
 * The view side of the recommend contract. It builds the invite screen, passes a code typed by the
 * reader to the presenter, and draws whatever the presenter sends through showInviteInfo or
 * onError. The presenter is set from outside through setPresenter; until then, a tap on the fill
 * button only runs the empty check. The presenter is unsubscribed when the view is destroyed.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.core.lib_common.bean.usercenter.InviteInfoBean;
import com.core.utils.toast.ZBToast;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.mvp.recommend.RecommendContract;

/**
 * Invite friends: the reader's invitation code, the friends who filled it in, and the field for
 * the code of the friend who invited the reader (until one is filled in).
 */
public class RecommendFragment extends Fragment implements RecommendContract.View {

    private RecommendContract.Presenter presenter;
    private TextView codeView;
    private TextView countView;
    private TextView invitedView;
    private TextView refView;
    private View fillContainer;
    private EditText fillInput;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_user_fragment_recommend, container, false);
        codeView = view.findViewById(R.id.tv_invite_code);
        countView = view.findViewById(R.id.tv_invite_count);
        invitedView = view.findViewById(R.id.tv_invited);
        refView = view.findViewById(R.id.tv_ref_user_code);
        fillContainer = view.findViewById(R.id.ll_fill_invite_code);
        fillInput = view.findViewById(R.id.et_invite_code);
        view.findViewById(R.id.btn_fill_invite_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is trimmed, so input of only spaces counts as empty and shows the
                // prompt toast.
                String code = fillInput.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ZBToast.showShort(v.getContext(), "请输入邀请码");
                } else if (presenter != null) {
                    presenter.fillInviteCode(code);
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes when the view goes away, so presenter results stop while the view is gone.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    public void setPresenter(RecommendContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showInviteInfo(InviteInfoBean info) {
        // A result that arrives after the view is destroyed is ignored, because the view fields
        // belong to the old layout.
        if (getView() == null) {
            return;
        }
        codeView.setText("我的邀请码：" + info.ref_code);
        countView.setText("已邀请" + info.invitation_number + "位好友");
        // A null list shows nothing; for example, two names A and B show as A、B.
        invitedView.setText(info.invited == null ? "" : TextUtils.join("、", info.invited));
        // Exactly one of the two is visible: the filled-in code when there is one, otherwise the
        // fill field.
        boolean filled = !TextUtils.isEmpty(info.ref_user_code);
        refView.setVisibility(filled ? View.VISIBLE : View.GONE);
        refView.setText("已填写好友邀请码：" + info.ref_user_code);
        fillContainer.setVisibility(filled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(String errorMsg) {
        // Nothing is shown when the fragment is detached or the message is empty.
        if (getContext() != null && !TextUtils.isEmpty(errorMsg)) {
            ZBToast.showShort(getContext(), errorMsg);
        }
    }
}
