/*
 * Network callback that fills a FollowDialog from a QueryUserGroupLabelsVo. Errors show a generic
 * network message, and failures show the server's message as a toast. On success it fills the
 * notes field and hint, the row visibility, the two switches, and then one clickable chip per
 * group label in the dialog's flex container. Each step sits behind a chain of PatchProxy redirect
 * checks, and any one that reports the call as handled ends the rest of the update.
 */
package app.dialog;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.common.vo.QueryUserGroupLabelsVo;
import com.ralsavex.zennolio.common.widget.HeroTextView;
import com.ralsavex.zennolio.util.CommonUtils;
import com.ralsavex.module.network.retrofitzz.ZZCallback;

import app.base.util.NumberConverter;
import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;

import java.util.Iterator;
import java.util.List;

public class GroupLabelsCallback extends ZZCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FollowDialog owner;

    public GroupLabelsCallback(FollowDialog followDialog){
        this.owner = followDialog;
    }

    @Override
    public void onError(@NonNull Throwable e){
        // When the redirect handles the error, neither the stack trace nor the message is shown.
        if(PatchProxy.proxy(new Object[]{e},this,changeQuickRedirect,false,16326,new Class[]{Throwable.class},Void.TYPE).isSupported)
            return;
        e.printStackTrace();
        CommonUtils.showNetworkError();
    }

    @Override
    public void onFail(int errCode,@Nullable String errMsg){
        if(PatchProxy.proxy(new Object[]{Integer.valueOf(errCode),errMsg},this,changeQuickRedirect,false,16325,new Class[]{Integer.TYPE,String.class},Void.TYPE).isSupported)
            return;
        // errMsg may be null and is passed straight to the toast helper.
        CommonUtils.showToastMessage(errMsg);
    }

    @Override
    public void onSuccess(@Nullable Object data){
        if(PatchProxy.proxy(new Object[]{data},this,changeQuickRedirect,false,16327,new Class[]{Object.class},Void.TYPE).isSupported)
            return;
        // The cast throws if the payload is not a QueryUserGroupLabelsVo. A null payload passes
        // the cast and is stopped on the next check.
        QueryUserGroupLabelsVo vo = (QueryUserGroupLabelsVo) data;
        if(PatchProxy.proxy(new Object[]{vo},this,changeQuickRedirect,false,16324,new Class[]{QueryUserGroupLabelsVo.class},Void.TYPE).isSupported||
                vo == null)
            return;
        FollowDialog dialog = this.owner;
        // This is a static-style redirect (null target, static flag true), followed by an instance
        // redirect on the dialog. Either one can take over the whole fill.
        if(PatchProxy.proxy(new Object[]{dialog,vo},null,FollowDialog.changeQuickRedirect,true,16322,new Class[]{FollowDialog.class,QueryUserGroupLabelsVo.class},Void.TYPE).isSupported)
            return;
        if(PatchProxy.proxy(new Object[]{vo},dialog,FollowDialog.changeQuickRedirect,false,16309,new Class[]{QueryUserGroupLabelsVo.class},Void.TYPE).isSupported)
            return;
        String notes = vo.notes;
        // The nickname goes in as the hint, so it shows whenever the notes text is empty.
        dialog.notesInput.setHint(vo.nickname);
        EditText editText = dialog.notesInput;
        boolean isBlock = ((StringUtils) ServiceRegistry.stringUtils).isEmpty(notes);
        // Blank notes set null text, which clears the field and reveals the nickname hint.
        editText.setText(((isBlock) ? null : notes));
        // A value of 1 in isBlack shows only the block row and hides the invisible and line rows.
        isBlock = vo.isBlack == 1;
        // With isBlack 1, the invisible row and the line row are GONE and the block row is
        // VISIBLE. Any other value gives the reverse.
        dialog.layoutInvisible.setVisibility(isBlock ?View.GONE:View.VISIBLE);
        dialog.layoutLine.setVisibility(isBlock ?View.GONE:View.VISIBLE);
        dialog.layoutBlock.setVisibility(isBlock ? View.VISIBLE:View.GONE);
        // The same local is reused for each 0/1 flag in turn. Only the value 1 counts as on; for
        // example, 2 leaves the switch unchecked.
        isBlock = vo.isBlock == 1;
        dialog.blockSwitch.setChecked(isBlock);
        isBlock = vo.isInvisible == 1;
        dialog.invisibleSwitch.setChecked(isBlock);
        List<QueryUserGroupLabelsVo.GroupLabel> groupLabels = vo.groupLabels;
        // An empty or missing label list returns here, so followGroup keeps its current visibility
        // and no chips are added.
        if(ServiceRegistry.displayUtils.isListEmpty(groupLabels))
            return;
        dialog.followGroup.setVisibility(View.VISIBLE);
        if(PatchProxy.proxy(new Object[]{groupLabels},dialog,FollowDialog.changeQuickRedirect,false,16311,new Class[]{List.class},Void.TYPE).isSupported)
            return;
        Iterator<QueryUserGroupLabelsVo.GroupLabel> iterator = groupLabels.iterator();
        while(true){
            if(!iterator.hasNext()){
                return;
            }
            QueryUserGroupLabelsVo.GroupLabel label = iterator.next();
            // A redirect can supply a ready-made chip view, and then the default build below is
            // skipped.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{label},dialog,FollowDialog.changeQuickRedirect,false,16310,new Class[]{QueryUserGroupLabelsVo.GroupLabel.class},TextView.class);
            TextView labelView;
            if(result.isSupported){
                labelView = (TextView) result.result;
            }else{
                // Build a chip view for the label
                String labelName = label.labelName;
                // The chip is built on the dialog's context.
                HeroTextView view = new HeroTextView(dialog.context);
                NumberConverter converter = ServiceRegistry.numberConverter;
                // Chips are 36dp tall with 7dp right and bottom gaps and never
                // shrink, so they wrap to new lines.
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, converter.dp2px(36.0F));
                // The 7dp right and bottom margins give an even gap between chips both within a
                // row and between wrapped rows.
                params.setMargins(0, 0, converter.dp2px(7.0F), converter.dp2px(7.0F));
                params.setFlexShrink(0.0F);
                view.setLayoutParams(params);
                // The tag carries the label itself, which GroupLabelClickListener reads back to
                // toggle isRelated.
                view.setTag(label);
                view.setGravity(Gravity.CENTER);
                view.setPadding(converter.dp2px(16.0F), 0, converter.dp2px(16.0F), 0);
                view.setText(labelName);
                // The text is 12dp, not scaled sp.
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
                view.setOnClickListener(new GroupLabelClickListener(dialog));
                labelView = view;
            }
            // Styling runs for both the redirected and the built chip, so each one starts out
            // matching its label's isRelated state.
            dialog.updateLabelStyle(labelView);
            // Chips are appended in list order.
            dialog.groupContent.addView(labelView);
        }
    }
}
