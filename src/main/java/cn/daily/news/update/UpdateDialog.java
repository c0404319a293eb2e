/*
 * Shows a version-update dialog built from a VersionBean: the title carries the version and the
 * body its remark. Both buttons report their view id to UpdateManager's listener. Update tries to
 * open the package url in another app; a NORMAL dialog then closes, while a FORCE dialog hides
 * cancel and cannot be dismissed.
 */
package cn.daily.news.update;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.core.lib_common.R;

import cn.daily.news.update.model.VersionBean;

/**
 * "New version" dialog: shows the version and its remark; update opens the package url, cancel
 * closes. A forced update has no cancel and cannot be dismissed.
 */
public class UpdateDialog extends Dialog {

    private final VersionBean mBean;
    private final UpdateType mType;

    public UpdateDialog(Context context, VersionBean bean) {
        super(context, R.style.dialog_custom);
        mBean = bean;
        // Fixed at construction; changing force_upgraded afterwards does not change the dialog.
        mType = bean.force_upgraded ? UpdateType.FORCE : UpdateType.NORMAL;
        setContentView(R.layout.layout_update_dialog);
        TextView title = findViewById(R.id.update_title);
        // A null version is shown as an empty string in the title format.
        title.setText(context.getString(R.string.update_title, bean.version == null ? "" : bean.version));
        TextView remark = findViewById(R.id.update_remark);
        remark.setText(bean.remark);
        findViewById(R.id.update_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPackage();
                // The listener is told after the open attempt, even when the url was empty or no
                // app could open it.
                UpdateManager.notifyClick(mType, v.getId());
                // A forced dialog stays up after the tap, so the update is offered again.
                if (mType == UpdateType.NORMAL) {
                    dismiss();
                }
            }
        });
        View cancel = findViewById(R.id.update_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateManager.notifyClick(mType, v.getId());
                dismiss();
            }
        });
        if (mType == UpdateType.FORCE) {
            cancel.setVisibility(View.GONE);
            // Blocks the back key and outside taps; with cancel hidden, no button closes it.
            setCancelable(false);
        }
    }

    /**
     * Offers the update when the server has a newer version, otherwise toasts the tip.
     */
    public static void showUpdate(AppCompatActivity activity, VersionBean latest, String tip) {
        UpdateManager.checkUpdate(activity, latest, tip);
    }

    private void openPackage() {
        // An empty or null url opens nothing, but the click is still reported.
        if (TextUtils.isEmpty(mBean.pkg_url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mBean.pkg_url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app can open the package url
        }
    }
}
