/*
 * Builds a bottom dialog from a BottomPublishDialogParams payload: a title row, a content text, a
 * top picture, a content picture and up to two configurable buttons. The title row either rotates
 * through a list of titles or shows one fixed title. initViews wraps the inflated view in a
 * ViewHelper, and bindData uses it for every lookup, so initViews must run before bindData.
 * bindData stores the title flipper in a field that onStart and onPause use to resume and stop the
 * rotation. Title taps and button taps first send a result code to the host through
 * sendResultWithData, then either close the dialog or route to a URL through openJumpUrl, which
 * also closes it.
 */
package com.ralsavex.uilib.dialog.module;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsavex.uilib.dialog.config.DialogDataType;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;
import com.ralsavex.uilib.view.RoundTextView;

import app.base.util.DeviceInfo;
import app.core.base.util.device.DeviceUtils;
import app.router2.RouteDispatcher;
import app.service.adapter.ServiceRegistry;
import app.core.uilib.R;
import app.dialog3.BaseDialog;
import app.dialog3.DialogPresenter;
import app.image.fresco.FrescoImageUtils;
import app.image.fresco.ViewHelper;
import app.log.Logger2;

import java.util.List;

/**
 * Description : 发布底部弹窗
 */
@DialogDataType(name = "bottomPublishDialog")
public class BottomPublishDialog extends BaseDialog<BottomPublishDialog.BottomPublishDialogParams> {
    /**
     * Set in initViews; every view lookup in bindData and in the click handlers goes through it.
     */
    public ViewHelper holder;
    /**
     * Assigned only in bindData, and only when a title or title list is present; otherwise it
     * stays null, which is why onStart and onPause test it first.
     */
    public AdapterViewFlipper titleFlipper;// 标题

    @Override
    public void initViews(DialogPresenter<BottomPublishDialogParams> dialog, @NonNull View dialogView) {
        // Only the helper is created here; all content is applied later in bindData.
        holder = new ViewHelper(dialogView);
    }

    @Override
    public void onStart() {
        // Resumes the title rotation when the dialog starts again; the isFlipping test skips a
        // flipper that is already running.
        if (titleFlipper != null && !titleFlipper.isFlipping()) {
            titleFlipper.startFlipping();
        }
    }

    @Override
    public void onPause() {
        // Stops the rotation while the dialog is paused, leaving a stopped flipper for onStart to
        // resume.
        if (titleFlipper != null && titleFlipper.isFlipping()) {
            titleFlipper.stopFlipping();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bottom_publish_dialog_layout;
    }

    @Override
    public void bindData() {
        // Without params nothing is bound, and the layout keeps its inflated defaults.
        if (dialogArgs == null || dialogArgs.data == null) {
            return;
        }
        final BottomPublishDialogParams params = dialogArgs.data;
        String titleJumpUrl = params.getTitleJumpUrl();
        List<String> titleList = params.getTitleList();
        String title = params.getTitle();
        // 标题
        if (ServiceRegistry.getRouteService().isBlankText(title) && ServiceRegistry.getEventService().isEmpty(titleList)) {
            holder.setViewVisible(R.id.af_bottom_publish_dialog_layout_title_container, false);
        } else {
            holder.setViewVisible(R.id.af_bottom_publish_dialog_layout_title_container, true);
            // The title container view is itself the AdapterViewFlipper; keeping it in the field
            // lets onStart and onPause control the rotation later.
            titleFlipper = holder.findView(R.id.af_bottom_publish_dialog_layout_title_container);
            MarqueeAdapter adapter1 = new MarqueeAdapter();
            titleFlipper.setAdapter(adapter1);
            // The adapter prefers the list: with a non-empty titleList it cycles through those
            // entries and ignores title and titleJumpUrl; otherwise it shows the single title as
            // one item.
            adapter1.setModel(params.getTitleList(), titleJumpUrl, title);
            adapter1.setClickListener(new MarqueeClickListener() {
                @Override
                public void doClickEvent(int position) {
                    // Code 1003 marks a title tap; it is sent before openJumpUrl, which navigates
                    // and then closes the dialog.
                    sendResultWithData(1003, params);
                    openJumpUrl(params.getTitleJumpUrl());
                }
            });
            titleFlipper.setInAnimation(holder.getContext(), R.animator.marquee_fade_in);
            titleFlipper.setOutAnimation(holder.getContext(), R.animator.marquee_fade_out);
            titleFlipper.setAutoStart(true);
            // Each title stays for 3000 ms before fading out to the next one, using the fade
            // animators set above.
            titleFlipper.setFlipInterval(3000);
            titleFlipper.startFlipping();
        }
        // 内容
        holder.setViewText(R.id.tv_bottom_publish_dialog_layout_content, params.getContent());
        // 上方插图
        int imgWidth = ServiceRegistry.getOrderService().getInt(params.getImgWidth());
        int imgHeight = ServiceRegistry.getOrderService().getInt(params.getImgHeight());
        if (imgWidth > 0 && imgHeight > 0) {
            View topView = holder.findView(R.id.img_bottom_publish_dialog_layout_top_pic);
            ConstraintLayout.LayoutParams topLayoutParams = (ConstraintLayout.LayoutParams) topView.getLayoutParams();
            topLayoutParams.width = imgWidth;
            topLayoutParams.height = imgHeight;
            topView.setLayoutParams(topLayoutParams);
        }
        // The top image is loaded whether or not its size was overridden above.
        FrescoImageUtils.loadImageWithoutAnimation(holder.findView(R.id.img_bottom_publish_dialog_layout_top_pic), params.getTopPic());
        // 内容插图
        ZZSimpleDraweeView contentPich = holder.findView(R.id.img_bottom_publish_dialog_layout_content_pic); //屏幕宽度减去两侧边距
        ViewGroup.LayoutParams param = contentPich.getLayoutParams();
        if (param != null) {
            // The width is the screen width minus two side margins of toInt(21) each; for example,
            // a 1080 pixel screen with toInt(21) returning 63 gives 954. The existing params
            // object is changed in place before the image is requested.
            param.width = ((DeviceInfo) DeviceUtils.deviceInfo).getScreenWidth() - DeviceUtils.platformHelper.toInt(21) - DeviceUtils.platformHelper.toInt(21);
        }
        String contentPic = params.getContentPic();
        // A blank contentPic hides the view instead of loading it; otherwise the URL goes through
        // getResizedUrl with 0 and is loaded as an animated image.
        if (!ServiceRegistry.getRouteService().isBlankText(contentPic)) {
            holder.setViewVisible(R.id.img_bottom_publish_dialog_layout_content_pic, true);
            FrescoImageUtils.loadAnimatedImage(contentPich, FrescoImageUtils.getResizedUrl(contentPic, 0));
        } else {
            holder.setViewVisible(R.id.img_bottom_publish_dialog_layout_content_pic, false);
        }

        // 按钮
        List<BottomPublishDialogParams.Buttons> buttonList = params.getButtons();
        // With no buttons, both button views are hidden and bindData returns here, so any code
        // added after the switch would be skipped in that case.
        if (ServiceRegistry.getEventService().isEmpty(buttonList)) {
            holder.setViewVisible(R.id.tv_bottom_publish_dialog_layout_button1, false);
            holder.setViewVisible(R.id.tv_bottom_publish_dialog_layout_button2, false);
            Logger2.log("buttons == null");
            return;
        }
        int count = buttonList.size();
        // Only counts of 1 and 2 are handled. For three or more buttons, the default branch leaves
        // both button views with whatever visibility, text and listener the layout already has.
        switch (count) {
            case 1:
                holder.setViewVisible(R.id.tv_bottom_publish_dialog_layout_button1, true);
                holder.setViewVisible(R.id.tv_bottom_publish_dialog_layout_button2, false);
                final BottomPublishDialogParams.Buttons button = buttonList.get(0);
                holder.setViewBackgroundColor(R.id.tv_bottom_publish_dialog_layout_button1, button.getButtonColor());
                holder.setViewText(R.id.tv_bottom_publish_dialog_layout_button1, button.getButtonText());
                holder.setViewTextColor(R.id.tv_bottom_publish_dialog_layout_button1, button.getTextColor());
                RoundTextView roundTextView = holder.findView(R.id.tv_bottom_publish_dialog_layout_button1);
                // The corner radius string goes through getInt and then dpToPx, so a circle value
                // of "8" is treated as 8 dp.
                roundTextView.setRoundLayoutRadius(ServiceRegistry.getNetworkService().dpToPx(ServiceRegistry.getOrderService().getInt(button.getCircle())));
                holder.setClickListener(R.id.tv_bottom_publish_dialog_layout_button1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button type is compared against the ButtonType constants, and a type
                        // that matches neither makes the tap do nothing. A close button reports
                        // 1000 and then dismisses; a jump button reports 1001 and then routes.
                        if (BottomPublishDialogParams.Buttons.ButtonType.CLOSE.equals(button.getButtonType())) {
                            sendResultWithData(1000, params);
                            closeDialog();
                        } else if (BottomPublishDialogParams.Buttons.ButtonType.JUMP.equals(button.getButtonType())) {
                            sendResultWithData(1001, params);
                            openJumpUrl(button.getJumpUrl());
                        }
                    }
                });
                break;
            case 2:
                holder.setViewVisible(R.id.tv_bottom_publish_dialog_layout_button1, true);
                holder.setViewVisible(R.id.tv_bottom_publish_dialog_layout_button2, true);
                // Each button is styled the same way as in the single-button case; apart from
                // their own settings, the only difference between them is the jump result code.
                final BottomPublishDialogParams.Buttons button1 = buttonList.get(0);
                holder.setViewBackgroundColor(R.id.tv_bottom_publish_dialog_layout_button1, button1.getButtonColor());
                final BottomPublishDialogParams.Buttons button2 = buttonList.get(1);
                holder.setViewBackgroundColor(R.id.tv_bottom_publish_dialog_layout_button2, button2.getButtonColor());
                holder.setViewText(R.id.tv_bottom_publish_dialog_layout_button1, button1.getButtonText());
                holder.setViewText(R.id.tv_bottom_publish_dialog_layout_button2, button2.getButtonText());
                holder.setViewTextColor(R.id.tv_bottom_publish_dialog_layout_button1, button1.getTextColor());
                holder.setViewTextColor(R.id.tv_bottom_publish_dialog_layout_button2, button2.getTextColor());
                RoundTextView roundTextView1 = holder.findView(R.id.tv_bottom_publish_dialog_layout_button1);
                roundTextView1.setRoundLayoutRadius(ServiceRegistry.getNetworkService().dpToPx(ServiceRegistry.getOrderService().getInt(button1.getCircle())));
                RoundTextView roundTextView2 = holder.findView(R.id.tv_bottom_publish_dialog_layout_button2);
                roundTextView2.setRoundLayoutRadius(ServiceRegistry.getNetworkService().dpToPx(ServiceRegistry.getOrderService().getInt(button2.getCircle())));
                holder.setClickListener(R.id.tv_bottom_publish_dialog_layout_button1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (BottomPublishDialogParams.Buttons.ButtonType.CLOSE.equals(button1.getButtonType())) {
                            sendResultWithData(1000, params);
                            closeDialog();
                        } else if (BottomPublishDialogParams.Buttons.ButtonType.JUMP.equals(button1.getButtonType())) {
                            sendResultWithData(1001, params);
                            openJumpUrl(button1.getJumpUrl());
                        }
                    }
                });
                holder.setClickListener(R.id.tv_bottom_publish_dialog_layout_button2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (BottomPublishDialogParams.Buttons.ButtonType.CLOSE.equals(button2.getButtonType())) {
                            sendResultWithData(1000, params);
                            closeDialog();
                        } else if (BottomPublishDialogParams.Buttons.ButtonType.JUMP.equals(button2.getButtonType())) {
                            // A jump on the second button reports 1002 rather than 1001, so the
                            // host can tell which button routed; a close reports 1000 for either
                            // button.
                            sendResultWithData(1002, params);
                            openJumpUrl(button2.getJumpUrl());
                        }
                    }
                });
                // 按钮宽度按占比分配
                int ratioOne = ServiceRegistry.getOrderService().getInt(button1.getProportion());
                int ratioTwo = ServiceRegistry.getOrderService().getInt(button2.getProportion());
                if (ratioOne >= 0 && ratioTwo >= 0) {
                    ConstraintLayout.LayoutParams layoutParamsOne = (ConstraintLayout.LayoutParams)
                            holder.findView(R.id.tv_bottom_publish_dialog_layout_button1).getLayoutParams();
                    layoutParamsOne.horizontalWeight = ratioOne;
                    // setLayoutParams is called again so the view picks up the changed weight.
                    holder.findView(R.id.tv_bottom_publish_dialog_layout_button1).setLayoutParams(layoutParamsOne);
                    ConstraintLayout.LayoutParams layoutParamsTwo = (ConstraintLayout.LayoutParams)
                            holder.findView(R.id.tv_bottom_publish_dialog_layout_button2).getLayoutParams();
                    layoutParamsTwo.horizontalWeight = ratioTwo;
                    holder.findView(R.id.tv_bottom_publish_dialog_layout_button2).setLayoutParams(layoutParamsTwo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Supplies the views for the title flipper. In list mode it yields one item per entry. In
     * single mode it yields exactly one item built from title, with a jump arrow and a tap handler
     * when jumpUrl is set.
     */
    public static class MarqueeAdapter extends BaseAdapter {
        public MarqueeClickListener clickListener;
        public List<String> titleList;
        public String title;
        public String jumpUrl;

        @Override
        public int getCount() {
            // A null or empty list still gives a count of 1, so the single title is shown.
            if (!ServiceRegistry.getEventService().isEmpty(titleList)) {
                return titleList.size();
            }
            return 1;
        }

        /**
         * Assigns all three values together and then notifies the flipper so it rebuilds its
         * views.
         */
        public void setModel(List<String> titleList, String jumpUrl, String title) {
            this.titleList = titleList;
            this.jumpUrl = jumpUrl;
            this.title = title;
            notifyDataSetChanged();
        }

        public void setClickListener(MarqueeClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public Object getItem(int position) {
            if (!ServiceRegistry.getEventService().isEmpty(titleList)) {
                // Makes the same choice as getCount: the list entry at the position when the list
                // is non-empty, otherwise the single title for any position.
                return titleList.get(position);
            }
            return title;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHelper helper;
            // New views store their ViewHelper as the tag, and recycled views get it back from the
            // tag instead of creating another one.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.uilib_item_dialog_marquee,
                        parent, false);
                helper = new ViewHelper(convertView);
                convertView.setTag(helper);
            } else {
                helper = (ViewHelper) convertView.getTag();
            }
            // msg starts empty, so a blank entry or a blank title renders as empty text.
            String msg = "";
            if (!ServiceRegistry.getEventService().isEmpty(titleList)) {
                if (!ServiceRegistry.getRouteService().isBlankText(this.titleList.get(position))) {
                    msg = this.titleList.get(position);
                }
                // List entries never show the jump arrow and get no click handler here; only
                // single-title mode can be tapped.
                helper.setViewVisible(R.id.img_item_dialog_layout_marquee_jump, false);
            } else {
                if (!ServiceRegistry.getRouteService().isBlankText(title)) {
                    msg = title;
                }
                if (!ServiceRegistry.getRouteService().isBlankText(jumpUrl)) {
                    helper.setViewVisible(R.id.img_item_dialog_layout_marquee_jump, true);
                    // The handler is attached only when jumpUrl is non-blank and a listener is
                    // already set at the moment the view is built.
                    if (clickListener != null) {
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickListener.doClickEvent(position);
                            }
                        });
                    }
                } else {
                    helper.setViewVisible(R.id.img_item_dialog_layout_marquee_jump, false);
                }
            }
            // Every fullwidth yen sign is replaced with the halfwidth one, and the text is then
            // parsed as HTML, so titles may carry markup.
            String content = msg.replace('￥', '¥');
            CharSequence spanned = Html.fromHtml(content);
            helper.setViewText(R.id.tv_item_dialog_layout_marquee_title, spanned);
            return convertView;
        }

    }

    /**
     * dialog参数
     */
    @Keep
    public static class BottomPublishDialogParams {
        /**
         * This is the only field held as a CharSequence rather than a String; bindData passes it
         * unchanged to the content text view.
         */
        private CharSequence content;// 第1行内容
        private String contentPic;// 内容配图
        private String topPic;// 上方插图
        /**
         * When non-empty, it takes precedence over title and titleJumpUrl in the adapter.
         */
        private List<String> titleList; // 标题 List，默认使用
        private String title;// 标题 和 titleList 2选1
        /**
         * Read by the adapter only in single-title mode, where it shows the arrow; a title tap
         * opens it.
         */
        private String titleJumpUrl;// 标题跳转路由
        private List<Buttons> buttons;// 按钮List
        /**
         * Converted to an int by bindData and applied, together with imgHeight, as a pixel size
         * for the top picture.
         */
        private String imgWidth;// 图片宽度
        private String imgHeight;// 图片高度
        /**
         * Only stored and returned by this class; bindData does not read it.
         */
        private String notifyImgUrl;
        // 按钮对象
        @Keep
        public static class Buttons {
            private String buttonText;//按钮文案
            private String buttonColor;//按钮颜色
            private String textColor;//文字颜色
            /**
             * Converted with getInt and then from dp to pixels to give the button's corner radius.
             */
            private String circle;//按钮圆角
            /**
             * Expected to hold one of the ButtonType strings; any other value makes the button do
             * nothing when tapped.
             */
            @ButtonType
            private String buttonType;
            private String jumpUrl;//跳转路由
            /**
             * Converted with getInt and used as the button's horizontalWeight, but only in the
             * two-button layout.
             */
            private String proportion;//宽度占比
            /**
             * Groups the string constants in an annotation type; it serves both as the field's
             * annotation and as the values compared in the click handlers.
             */
            public @interface ButtonType {
                String CLOSE = "close";
                String JUMP = "jump";
            }

            public String getButtonText() {
                return buttonText;
            }

            public void setButtonText(String buttonText) {
                this.buttonText = buttonText;
            }

            public String getButtonColor() {
                return buttonColor;
            }

            public void setButtonColor(String buttonColor) {
                this.buttonColor = buttonColor;
            }

            public String getTextColor() {
                return textColor;
            }

            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }

            public String getCircle() {
                return circle;
            }

            public void setCircle(String circle) {
                this.circle = circle;
            }

            public String getButtonType() {
                return buttonType;
            }

            public void setButtonType(String buttonType) {
                this.buttonType = buttonType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getProportion() {
                return proportion;
            }

            public void setProportion(String proportion) {
                this.proportion = proportion;
            }
        }

        public List<Buttons> getButtons() {
            return buttons;
        }

        public void setButtons(List<Buttons> buttons) {
            this.buttons = buttons;
        }

        public CharSequence getContent() {
            return content;
        }

        public void setContent(CharSequence content) {
            this.content = content;
        }

        public String getTopPic() {
            return topPic;
        }

        public void setTopPic(String topPic) {
            this.topPic = topPic;
        }

        public String getContentPic() {
            return contentPic;
        }

        public void setContentPic(String contentPic) {
            this.contentPic = contentPic;
        }

        public List<String> getTitleList() {
            return titleList;
        }

        public void setTitleList(List<String> titleList) {
            this.titleList = titleList;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleJumpUrl() {
            return titleJumpUrl;
        }

        public void setTitleJumpUrl(String titleJumpUrl) {
            this.titleJumpUrl = titleJumpUrl;
        }

        public String getNotifyImgUrl() {
            return notifyImgUrl;
        }

        public void setNotifyImgUrl(String notifyImgUrl) {
            this.notifyImgUrl = notifyImgUrl;
        }

        public String getImgWidth() {
            return imgWidth;
        }

        public void setImgWidth(String imgWidth) {
            this.imgWidth = imgWidth;
        }

        public String getImgHeight() {
            return imgHeight;
        }

        public void setImgHeight(String imgHeight) {
            this.imgHeight = imgHeight;
        }
    }

    /**
     * Implemented in bindData; it receives the item position, which in single-title mode is always
     * 0 because the adapter then has one item.
     */
    public interface MarqueeClickListener {
        void doClickEvent(int position);
    }

    /**
     * Routes to the URL using the dialog's context and then closes the dialog, so every jump also
     * dismisses it; close buttons call closeDialog directly instead.
     */
    private void openJumpUrl(String url) {
        RouteDispatcher.buildBusFromString(url)
                .navigate(context);
        closeDialog();
    }
}
