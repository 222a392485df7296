/*
 * Validates the two password fields locally, then sends the password with a form request while the
 * host activity shows its busy state. Success closes the activity. Both failure paths go through
 * onFailed, which clears the busy state and shows the server's message or a generic one. The
 * callbacks check getActivity because the reply can arrive after the fragment has left its
 * activity.
 */
package com.ralsavex.hunter.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralsavex.base.page.BaseActivity;
import com.ralsavex.base.page.BaseFragment;
import com.ralsavex.netcontroller.entity.FormRequestEntity;
import com.ralsavex.netcontroller.entity.ResponseErrorEntity;
import com.ralsavex.netcontroller.error.ReqError;
import com.ralsavex.netcontroller.interfaces.IReqWithEntityCaller;
import com.ralsavex.netcontroller.interfaces.IRequestEntity;
import com.ralsavex.zennolio.R;

import app.toast.ToastStyle;
import app.toast.ToastUtils;
import bellania.login.SetPasswordRequest;

/**
 * Set-password page of SetPassWordActivity: the password twice (6-16 characters, both the same),
 * sent to the account server; the page closes once it is set.
 */
public final class SetPassWordFragment extends BaseFragment implements View.OnClickListener {

    private EditText etPassword;
    private EditText etPasswordConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loginlib_fragment_set_password, container, false);
        etPassword = view.findViewById(R.id.et_password);
        etPasswordConfirm = view.findViewById(R.id.et_password_confirm);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        String password = etPassword.getText().toString();
        // Length counts UTF-16 chars: 5 chars are rejected, 6 and 16 pass, and 17 are rejected.
        if (password.length() < 6 || password.length() > 16) {
            ToastUtils.makeAppText("请输入6-16位密码", ToastStyle.redStyle).show();
            return;
        }
        // Only the first field is length-checked; an equal confirmation has the same length
        // anyway.
        if (!password.equals(etPasswordConfirm.getText().toString())) {
            ToastUtils.makeAppText("两次输入的密码不一致", ToastStyle.redStyle).show();
            return;
        }
        ((BaseActivity) requireActivity()).setOnBusy(true);
        FormRequestEntity.get().addReqParamInfo(SetPasswordRequest.class).setPassword(password)
                .send(getCancellable(), new IReqWithEntityCaller<Object>() {
                    @Override
                    public void onSuccess(Object result, IRequestEntity requestEntity) {
                        // Once the fragment is detached, nothing is done: no toast and no finish.
                        if (getActivity() == null) {
                            return;
                        }
                        ((BaseActivity) getActivity()).setOnBusy(false);
                        ToastUtils.makeAppText("密码设置成功", ToastStyle.successStyle).show();
                        getActivity().finish();
                    }

                    @Override
                    public void onError(ReqError error, IRequestEntity requestEntity) {
                        // Request-level errors carry no server text, so the generic failure
                        // message is shown.
                        onFailed(null);
                    }

                    @Override
                    public void onFail(ResponseErrorEntity errorEntity, IRequestEntity requestEntity) {
                        // A null entity, or a null message inside it, both end in the generic
                        // message.
                        onFailed(errorEntity == null ? null : errorEntity.getRespErrorMsg());
                    }
                });
    }

    private void onFailed(String msg) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setOnBusy(false);
        }
        // The toast is shown even when the activity is gone.
        ToastUtils.makeAppText(msg == null ? "密码设置失败" : msg, ToastStyle.redStyle).show();
    }
}
