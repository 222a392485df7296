/*
 * Shows a follow dialog for one target user: it loads that user's group labels, takes notes and
 * the block and invisible switches, and on confirm posts the chosen labels and settings. initViews
 * reads the target uid from the dialog args and binds the views, and bindData then queries labels
 * with that uid; GroupLabelsCallback handles the reply. Each label chip in the flexbox is a
 * TextView whose tag is a GroupLabel, and updateLabelStyle colors a chip by its isRelated flag.
 * Confirm runs a permission check first and builds and sends the relate request only after a
 * grant.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.net.RequestRelateUserGroupLabels;
import com.ralsavex.zennolio.common.view.MaxHeightView;
import com.ralsavex.zennolio.common.vo.QueryUserGroupLabelsVo;
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode;
import com.ralsavex.uilib.dialog.config.DialogDataType;

import app.base.util.ContextResources;
import app.base.util.ServiceRegistry;
import app.callback2.CallHolder;
import app.core.state.GlobalFlags;
import app.dialog3.DialogPresenter;
import app.network.api.ZennoLioApi;
import app.permission.PermissionChecker;
import app.permission.callback.DefaultPermissionResultListener;
import app.permission.model.UserPermissionGrantedVo2;

import java.util.ArrayList;

@DialogDataType(name = "follow")
public class FollowDialog extends DialogPresenter<FollowDialog.FollowArgs> {
    /**
     * Dialog payload; toUid names the user being followed and is copied into the dialog's own
     * toUid field in initViews.
     */
    public static class FollowArgs {
        public String toUid;

        public FollowArgs(String toUid) {
            this.toUid = toUid;
        }
    }

    public MaxHeightView contentView;
    public EditText notesInput;
    public FlexboxLayout groupContent;
    public LinearLayout followGroup;
    public View layoutLine;
    public View layoutBlock;
    public View layoutInvisible;
    public TextView confirmButton;
    public Switch invisibleSwitch;
    public Switch blockSwitch;
    public String toUid;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_follow;
    }

    @Override
    public void bindData() {
        // Relies on initViews having already set toUid, since the query is keyed by it.
        queryUserGroupLabels();
    }

    private void queryUserGroupLabels() {
        ZennoLioApi api = CallHolder.shared.callFactory.getCaller(ZennoLioApi.class);
        // Asynchronous call; the label response goes to GroupLabelsCallback, which is given this
        // dialog.
        api.queryUserGroupLabels(toUid).enqueue(new GroupLabelsCallback(this));
    }

    @Override
    public void initViews(DialogPresenter dp, @NonNull View root) {
        toUid = dialogArgs.data.toUid;
        contentView = (MaxHeightView) rootView;
        notesInput = contentView.findViewById(R.id.notes);
        followGroup = contentView.findViewById(R.id.follow_group);
        groupContent = contentView.findViewById(R.id.follow_group_content);
        layoutInvisible = contentView.findViewById(R.id.layout_invisible);
        invisibleSwitch = contentView.findViewById(R.id.switch_invisible);
        layoutLine = contentView.findViewById(R.id.layout_line);
        layoutBlock = contentView.findViewById(R.id.layout_block);
        blockSwitch = contentView.findViewById(R.id.switch_block);
        confirmButton = contentView.findViewById(R.id.confirm);
        // Both the confirm button and the whole content view route to onClick, which acts only on
        // the confirm id, so taps elsewhere in the content do nothing.
        confirmButton.setOnClickListener(this);
        contentView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm) {
            // Confirm is gated by the GUEST_NOTES permission scene; the relate request is sent
            // only from onGranted.
            PermissionChecker.companion.check(v).withSceneCode(UserPermissionSceneCode.GUEST_NOTES).check(new DefaultPermissionResultListener() {
                @Override
                public void onGranted(@NonNull UserPermissionGrantedVo2 info) {
                    super.onGranted(info);
                    // The dialog is closed only through the runnable passed on with the relate
                    // request, not right after the click.
                    requestRelateUserGroupLabels(() -> closeDialog());
                }
            });
        }
    }

    @Override
    public void closeDialog() {
        // Dismisses at most once, because clearing dismissible turns later calls into no-ops;
        // while GlobalFlags.dismissBlocked is set, nothing is dismissed.
        if (dismissible != null && !GlobalFlags.dismissBlocked) {
            dismissible.dismiss(null);
            dismissible = null;
        }
    }


    private void requestRelateUserGroupLabels(final Runnable runnable) {
        ArrayList<String> list = new ArrayList<>();
        int childCount = groupContent.getChildCount();
        // Collects the id of every chip marked related; for example, three chips flagged true,
        // false, true give a list with the first and third labelIds. Every child must be a
        // TextView tagged with a GroupLabel, or the casts fail.
        for (int i = 0; i < childCount; i++) {
            QueryUserGroupLabelsVo.GroupLabel groupLabel = (QueryUserGroupLabelsVo.GroupLabel) ((TextView) groupContent.getChildAt(i)).getTag();
            if (groupLabel.isRelated) {
                list.add(groupLabel.labelId);
            }
        }
        RequestRelateUserGroupLabels.Param param = new RequestRelateUserGroupLabels.Param();
        // Each switch maps to 1 when checked and 0 otherwise; notes are trimmed, so input of only
        // spaces is sent as an empty string.
        param.isBlock = blockSwitch.isChecked() ? 1 : 0;
        param.isInvisible = invisibleSwitch.isChecked() ? 1 : 0;
        param.notes = notesInput.getText().toString().trim();
        param.toUid = toUid;
        param.relatedGrouplabelIds = list;
        RequestRelateUserGroupLabels req = new RequestRelateUserGroupLabels(param);
        requestRelateUserGroupLabels(req, runnable);
    }

    /**
     * Related chips get white text on the dark background, and others get the first-level text
     * color on the default background; call this after changing a chip's isRelated so its look
     * matches.
     */
    public void updateLabelStyle(TextView child) {
        QueryUserGroupLabelsVo.GroupLabel label = (QueryUserGroupLabelsVo.GroupLabel) child.getTag();
        if (label.isRelated) {
            child.setTextColor(((ContextResources) ServiceRegistry.appInfo).getColor2(R.color.white));
            child.setBackgroundResource(R.drawable.bg_follow_option_dark);
        } else {
            child.setTextColor(((ContextResources) ServiceRegistry.appInfo).getColor2(R.color.text_level_first));
            child.setBackgroundResource(R.drawable.bg_follow_option_default);
        }
    }

    private void requestRelateUserGroupLabels(RequestRelateUserGroupLabels request, final Runnable runnable) {
        ZennoLioApi api = CallHolder.shared.callFactory.getCaller(ZennoLioApi.class);
        // The closing runnable travels with RunnableCallback, so dismissal depends on how that
        // callback handles the response.
        api.relateUserGroupLabels(request).enqueue(new RunnableCallback(this, runnable));
    }
}
