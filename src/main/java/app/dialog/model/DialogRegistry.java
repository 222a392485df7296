/*
 * Maps string tags to dialog classes and their parameter types, and builds dialog objects from a
 * tag. The static block fills both maps through register when the class is first initialised, so
 * every lookup sees the full table. register writes the same tag into both maps, while
 * buildDialogInstance reads only the class map and creates a fresh instance by reflection on each
 * call. A later register with a tag already present replaces both entries, so the order of the
 * calls below decides which class wins.
 */
package app.dialog.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralsavex.base.abtest.ABTestMockDialog;
import com.ralsavex.base.notification.permission.GrantNotificationPermissionDialogParam;
import com.ralsavex.base.share.ui.EditGoodsShareDialog;
import com.ralsavex.zennolio.common.uilib.filter.vo.AreaDataVo;
import com.ralsavex.zennolio.glory.GloryVo;
import com.ralsavex.zennolio.privacy.dialog.PrivacyPolicyDialog;
import com.ralsavex.zennolio.promotional.vo.PromotionalDialogVo;
import com.ralsavex.zennolio.scan.dialog.StringItemChooseDialog;
import com.ralsavex.uilib.dialog.module.B2CNewMediaDialogV2;
import com.ralsavex.uilib.dialog.module.B2CNewMediaRankDialog;
import com.ralsavex.uilib.dialog.module.BottomImagePopDialog;
import com.ralsavex.uilib.dialog.module.BottomPublishDialog;
import com.ralsavex.uilib.dialog.module.BottomSingleSelectMenuDialog;
import com.ralsavex.uilib.dialog.module.C2BMixContentDialog;
import com.ralsavex.uilib.dialog.module.CountDownPopDialog;
import com.ralsavex.uilib.dialog.module.HitNewMediaDialog;
import com.ralsavex.uilib.dialog.module.ImageContentDialog;
import com.ralsavex.uilib.dialog.module.ImageDialog;
import com.ralsavex.uilib.dialog.module.ImageDialogVo;
import com.ralsavex.uilib.dialog.module.LuxuryNewComerDialog;
import com.ralsavex.uilib.dialog.module.LuxuryNewComerDialogV2;
import com.ralsavex.uilib.dialog.module.NewComerDialog;
import com.ralsavex.uilib.dialog.module.NewFeatureGuideDialog;
import com.ralsavex.uilib.dialog.module.VideoGuideDialog;
import com.ralsavex.uilib.dialog.module.VideoGuideDialogVo;
import com.ralsavex.uilib.zzcommand.JudgeContentVo;

import app.abtest.ABTestGroup;
import app.qrscan.report.CommandDialog;
import app.qrscan.report.ResultDialog;
import app.qrscan.report.ScanQrUnrecognizedDialog;
import app.dialog.ChooseAreaDialog;
import app.dialog.FollowDialog;
import app.common.dialog.HunterTitleContentDialog;
import app.dialog.LineInterruptDialog;
import app.dialog.MemberJoinDialog;
import app.dialog.SexDialog;
import app.dialog.countdown.CountDownTitleDialog;
import app.dialog3.DialogContract;
import app.dialog.module.TopImageHighDialog;
import app.dialog.module.RealPersonVerifyDialog;
import app.dialog.module.TopImageNoHighDialog;
import app.dialog.module.SubscribeSuccessDialog;
import app.dialog.module.TopImageNoHighVerticalDialog;
import app.dialog.module.MiddleImageTwoBtnDialog;
import app.dialog.module.ImageContentStyleBDialog;
import app.dialog.module.ImageContentAllHighDialog;
import app.dialog.module.ImageContentAllHighVerticalDialog;
import app.dialog.module.ImageContentLeftHighDialog;
import app.dialog.module.MiddleImageNoHighDialog;
import app.dialog.module.MiddleImageTopBottomNoHighDialog;
import app.dialog.module.MiddleImageTopBottomHighDialog;
import app.dialog.module.TopBottomLeftDialog;
import app.dialog.module.BearImageBottomHighDialog;
import app.dialog.module.BearImageDialog;
import app.dialog.module.LeftGravityDialog;
import app.dialog.module.BearImageTopHighDialog;
import app.dialog.module.NoHighDialog;
import app.dialog.module.BearImageHighDialog;
import app.dialog.module.LeftGravityNoHighDialog;
import app.dialog.module.BearImageTwoBtnNoHighVerticalDialog;
import app.dialog.module.TitleContentTopBottomTwoBtnDialog;
import app.dialog.module.BearImageTwoBtnNoHighDialog;
import app.dialog.module.TitleContentSingleBtnDialog;
import app.dialog.module.BearImageTwoBtnAllHighVerticalDialog;
import app.dialog.module.TitleContentHighLightSingleBtnDialog;
import app.dialog.module.TitleContentLeftRightTwoBtnDialog;
import app.dialog.module.BearImageTwoBtnAllHighLightDialog;
import app.dialog.module.ImRiskAlertDialog;
import app.dialog.module.TopImageContentDialog;
import app.dialog.module.ImageTitleButtonDialog;
import app.dialog.module.ImageTitleButtonDialog2;
import app.dialog.module.ImageTitleRightButtonsDialog;
import app.dialog.module.TopImageContentDialog2;
import app.dialog.module.ImageTitleLeftButtonsDialog;
import app.dialog.module.TopImageContentVerticalDialog;
import app.dialog.module.ImageTitleTwoBtnNoHighDialog;
import app.dialog.module.TopImageContentVerticalDialog2;
import app.dialog.module.ImageTitleTwoBtnAllHighDialog;
import app.dialog.module.CallPhoneTipDialog;
import app.dialog.module.TitleContentDialog;
import app.dialog.module.BottomHighlightTwoBtnDialog;
import app.dialog.module.TopBottomTwoBtnDialog;
import app.dialog.module.LeftHighlightDialog;
import hunter.login.privacy.PrivacyDialog;
import app.mine.auth.MineAuthDialog;
import app.mine.auth.MineBottomContentDialog;
import app.mine.auth.MineBottomWxGroupDialog;
import app.mine.auth.MineBottomKaopuDialog;
import app.mine.auth.MineFirstShareDialog;
import app.mine.dialog.TitleContentTwoBtnDialog;
import app.glory.dialog.GloryDialog;
import filetransfer.dialog.SimpleDialogData;
import notification.permission.dialog.GrantNotificationPermissionDialog;
import dialog.privacy.PrivacyInterruptDialog;
import app.promotional.dialog.PromotionalDialog;
import app.share.dialog.ShareDialogState;
import app.share.dialog.ShareTarget;
import app.share.personal.PersonalShareDialog;
import app.share.personal.PosterShareDialog;
import app.share.personal.ShareDialog;
import app.webview.dialog.CertificateDialog;
import app.webview.dialog.LoadingDialogData;
import app.webview.dialog.WebviewLoadingDialog;

import java.util.HashMap;

/**
 * 弹窗注册表
 */
public final class DialogRegistry {

    /**
     * Static hook read by PatchProxy in register, passed with a null target and the static flag
     * set because register is a static method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tag to dialog class, read by buildDialogInstance. Keys are exact, case-sensitive strings, so
     * "titleContentSingleBtnType" and "TitleContentSingleBtnType" would be different entries. It
     * is declared above the static block so the map already exists when that block runs, since
     * static initialisers execute in textual order.
     */
    public static HashMap<String, Class<? extends DialogContract>> dialogClasses = new HashMap<>();

    /**
     * 弹窗参数
     */
    public static HashMap<String, Class<?>> dialogParamClasses = new HashMap<>();

    /**
     * 注册弹窗
     *
     * @param tag 标记
     * @param dialogClass 弹窗类
     * @param vClass 参数类型
     */
    public static void register(String tag, Class<? extends DialogContract> dialogClass, Class<?> vClass) {
        // When a patch handles the call, the early return skips both puts, so neither map changes
        // for that tag.
        if (PatchProxy.proxy(new Object[]{tag, dialogClass, vClass}, null, changeQuickRedirect, true, 29387, new Class[]{String.class, Class.class, Class.class}, Void.TYPE).isSupported) {
            return;
        }
        // HashMap.put replaces any earlier value for the same tag, and a null tag is accepted as a
        // key.
        dialogClasses.put(tag, dialogClass);
        // This is written with the same tag right after the class so the two maps stay keyed
        // alike. Putting into only one map directly would leave a tag with a dialog class but no
        // parameter type, or the reverse.
        dialogParamClasses.put(tag, vClass);
    }

    /**
     * Creates a new instance of the dialog class registered for the tag; null when the tag is not
     * registered or the class cannot be instantiated.
     */
    public static DialogContract buildDialogInstance(String tag) {
        // A null tag and an unknown tag both give null here, since HashMap.get returns null for
        // missing keys.
        Class<? extends DialogContract> dialogClass = dialogClasses.get(tag);
        if (dialogClass == null) {
            return null;
        }
        try {
            // Class.newInstance calls the nullary constructor, so each registered class needs an
            // accessible no-argument constructor. Every call returns a new object; nothing is
            // cached.
            return dialogClass.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    static {
        // These six tags share the top-level ImageDialogVo imported from the uilib module package
        // as their parameter type.
        register("imageTitleLeftAndRightTwoBtnTypeNoHighDialogType", ImageTitleTwoBtnNoHighDialog.class, ImageDialogVo.class);
        register("imageTitleLeftAndRightTwoBtnTypeRightHighDialogType", ImageTitleRightButtonsDialog.class, ImageDialogVo.class);
        register("imageTitleLeftAndRightTwoBtnTypeLeftHighDialogType", ImageTitleLeftButtonsDialog.class, ImageDialogVo.class);
        register("imageTitleLeftAndRightTwoBtnTypeAllHighDialogType", ImageTitleTwoBtnAllHighDialog.class, ImageDialogVo.class);
        register("imageTitleButtonDialogType", ImageTitleButtonDialog.class, ImageDialogVo.class);
        register("imageTitleButtonDialogTypeNoHigh", ImageTitleButtonDialog2.class, ImageDialogVo.class);
        // ImageDialog.ImageDialogVo is a nested class distinct from the top-level ImageDialogVo
        // used above; the qualified name keeps the two apart.
        register("imageDialogType", ImageDialog.class, ImageDialog.ImageDialogVo.class);
        // This entry is replaced by the later register call for the same tag with
        // TitleContentTwoBtnDialog, so buildDialogInstance never returns a TitleContentDialog for
        // it. Moving or removing either call changes which class the tag yields.
        register("titleContentLeftAndRightTwoBtnType", TitleContentDialog.class, Object.class);
        register("titleContentLeftAndRightTwoBtnTypeNoHigh", NoHighDialog.class, Object.class);
        register("titleContentLeftHighlightAndRightTwoBtnType", LeftHighlightDialog.class, Object.class);
        // Tag strings are matched exactly as written, spelling included, so callers must pass this
        // one character for character.
        register("titleContentHightLightSingleBtnType", TitleContentHighLightSingleBtnDialog.class, Object.class);
        // This key has an underscore in "Left_And" and the next one does not, so they are two
        // separate tags.
        register("titleContentLeftGravityLeft_AndRightTwoBtnType", LeftGravityDialog.class, Object.class);
        register("titleContentLeftGravityLeftAndRightTwoBtnTypeNoHigh", LeftGravityNoHighDialog.class, Object.class);
        // Prefixed tags such as this one and the next are separate keys from
        // titleContentLeftAndRightTwoBtnType, since lookup compares whole strings.
        register("HunterTitleContentLeftAndRightTwoBtnType", HunterTitleContentDialog.class, Object.class);
        register("HTitleContentLeftAndRightTwoBtnType", TitleContentLeftRightTwoBtnDialog.class, Object.class);
        // This uses the same tag as an earlier register call. Because it runs later, this
        // TitleContentTwoBtnDialog entry is the one kept in both maps.
        register("titleContentLeftAndRightTwoBtnType", TitleContentTwoBtnDialog.class, Object.class);
        register("titleContentSingleBtnType", TitleContentSingleBtnDialog.class, Object.class);
        register("titleContentTopAndBottomTwoBtnType", TopBottomTwoBtnDialog.class, Object.class);
        register("titleContentTopAndBottomTwoBtnTypeNoHigh", TitleContentTopBottomTwoBtnDialog.class, Object.class);
        register("titleContentTopAndBottomTwoBtnTypeBottomHighLight", BottomHighlightTwoBtnDialog.class, Object.class);
        register("titleContentTopAndBottomTwoBtnTypeLeft", TopBottomLeftDialog.class, Object.class);
        // The middle-, top- and bear-image tags below all pass Object.class as the parameter type,
        // like the title and content group above.
        register("middleImageTitleContentLeftAndRightTwoBtnType", ImageContentStyleBDialog.class, Object.class);
        register("middleImageTitleContentLeftAndRightTwoBtnTypeAllHigh", ImageContentAllHighDialog.class, Object.class);
        register("middleImageTitleContentLeftAndRightTwoBtnTypeHigh", ImageContentLeftHighDialog.class, Object.class);
        register("middleImageTitleContentLeftAndRightTwoBtnTypeNoHigh", MiddleImageNoHighDialog.class, Object.class);
        register("middleImageTitleContentTopAndBottomTwoBtnType", MiddleImageTwoBtnDialog.class, Object.class);
        register("middleImageTitleContentTopAndBottomTwoBtnTypeHigh", MiddleImageTopBottomHighDialog.class, Object.class);
        register("middleImageTitleContentTopAndBottomTwoBtnTypeNoHigh", MiddleImageTopBottomNoHighDialog.class, Object.class);
        register("middleImageTitleContentTopAndBottomTwoBtnTypeAllHigh", ImageContentAllHighVerticalDialog.class, Object.class);
        register("topImageTitleContentLeftAndRightTwoBtnType", ImageContentDialog.class, Object.class);
        register("topImageTitleContentLeftAndRightTwoBtnTypeHigh", TopImageHighDialog.class, Object.class);
        register("topImageTitleContentLeftAndRightTwoBtnTypeNoHigh", TopImageNoHighDialog.class, Object.class);
        register("topImageTitleContentLeftAndRightTwoBtnTypeHighVertical", TopImageContentDialog.class, Object.class);
        register("topImageTitleContentLeftAndRightTwoBtnTypeAllHigh", TopImageContentDialog2.class, Object.class);
        register("topImageTitleContentLeftAndRightTwoBtnTypeVertical", TopImageContentVerticalDialog2.class, Object.class);
        register("topImageTitleContentLeftAndRightTwoBtnTypeNoHighVertical", TopImageNoHighVerticalDialog.class, Object.class);
        register("topImageTitleContentLeftAndRightTwoBtnTypeAllHighVertical", TopImageContentVerticalDialog.class, Object.class);
        register("bearImageTitleContentLeftAndRightTwoBtnType", BearImageDialog.class, Object.class);
        register("bearImageTitleContentLeftAndRightTwoBtnTypeHigh", BearImageHighDialog.class, Object.class);
        register("bearImageTitleContentLeftAndRightTwoBtnTypeAllHighVertical", BearImageTwoBtnAllHighVerticalDialog.class, Object.class);
        register("bearImageTitleContentLeftAndRightTwoBtnTypeAllHighLight", BearImageTwoBtnAllHighLightDialog.class, Object.class);
        register("bearImageTitleContentLeftAndRightTwoBtnTypeBottomHighVertical", BearImageBottomHighDialog.class, Object.class);
        register("bearImageTitleContentLeftAndRightTwoBtnTypeNoHigh", BearImageTwoBtnNoHighDialog.class, Object.class);
        register("bearImageTitleContentLeftAndRightTwoBtnTypeNoHighVertical", BearImageTwoBtnNoHighVerticalDialog.class, Object.class);
        register("bearImageTitleContentLeftAndRightTwoBtnTypeTopHighVertical", BearImageTopHighDialog.class, Object.class);
        // From here on, several dialogs register a nested params class of their own, such as
        // NewComerDialog.DialogParams, as the expected parameter type.
        register("newComerDialog", NewComerDialog.class, NewComerDialog.DialogParams.class);
        register("luxuryNewComerDialog", LuxuryNewComerDialog.class, LuxuryNewComerDialog.DialogParams.class);
        register("privacyChangeInterrupt", PrivacyInterruptDialog.class, Object.class);
        register("hunterPrivacyDialog", PrivacyDialog.class, Object.class);
        // SimpleDialogData is registered as the dialog class, so it must be a DialogContract
        // subtype for this call to compile.
        register("ModuleMy_Simple", SimpleDialogData.class, Object.class);
        // Two different dialog classes, this one and the personalShareDialog entry, register the
        // same ShareTarget parameter type; each tag still maps to its own class.
        register("posterShareDialog", PosterShareDialog.class, ShareTarget.class);
        register("posterEditShareDialog", EditGoodsShareDialog.class, Object.class);
        register("personalShareDialog", PersonalShareDialog.class, ShareTarget.class);
        register("luxuryNewComerDialogV2", LuxuryNewComerDialogV2.class, LuxuryNewComerDialogV2.DialogParams.class);
        register("BasePageBaseShareDialog", ShareDialog.class, ShareDialogState.class);
        register("bottomImageDialog", BottomImagePopDialog.class, BottomImagePopDialog.BottomImageDialogParams.class);
        register("countDownPopDialog", CountDownPopDialog.class, CountDownPopDialog.CountDownPopParams.class);
        // Unlike the earlier two-button tags, this one spells out "Button". Tags are not
        // normalised, so this exact form is the only one that finds CountDownTitleDialog.
        register("countDownTitleContentLeftAndRightTwoButtonType", CountDownTitleDialog.class, Object.class);
        register("newFeatureGuideDialog", NewFeatureGuideDialog.class, NewFeatureGuideDialog.NewFeatureGuideDialogParams.class);
        register("b2cNewMediaDialogV2", B2CNewMediaDialogV2.class, B2CNewMediaDialogV2.DialogParams.class);
        register("b2cNewMediaRank", B2CNewMediaRankDialog.class, B2CNewMediaRankDialog.DialogParams.class);
        // The parameter type here is AreaDataVo from the uilib filter package rather than a class
        // nested in the dialog.
        register("chooseArea", ChooseAreaDialog.class, AreaDataVo.class);
        register("hitNewMediaDialog", HitNewMediaDialog.class, HitNewMediaDialog.DialogParams.class);
        register("glory", GloryDialog.class, GloryVo.class);
        register("promotional", PromotionalDialog.class, PromotionalDialogVo.class);
        register("choose_string_item_dialog", StringItemChooseDialog.class, Object.class);
        // The parameter type is ABTestGroup from app.abtest, not a class nested in the dialog.
        register("ABTestMockDialog", ABTestMockDialog.class, ABTestGroup.class);
        register("scanQRDialogUnrecognize", ScanQrUnrecognizedDialog.class, Object.class);
        register("sex", SexDialog.class, SexDialog.SexArgs.class);
        register("follow", FollowDialog.class, FollowDialog.FollowArgs.class);
        register("zzCommandControllerResultDialog", ResultDialog.class, JudgeContentVo.class);
        // Integer.class is stored here, which is a different Class object from int.class.
        register("zzCommandControllerDialog", CommandDialog.class, Integer.class);
        register("WebviewLoadingDialog", WebviewLoadingDialog.class, LoadingDialogData.class);
        register("CertificateDialog", CertificateDialog.class, Object.class);
        // String.class here, like String[].class further down, shows that JDK types can be
        // registered directly as parameter types.
        register("lineInterrupt", LineInterruptDialog.class, String.class);
        register("callPhoneTipDialog", CallPhoneTipDialog.class, CallPhoneTipDialog.CallPhoneTipOptions.class);
        // This entry is overwritten by the next line, which uses the same tag. The zennolio
        // PrivacyPolicyDialog is therefore never the one looked up.
        register("privacyPolicyDialog", PrivacyPolicyDialog.class, Object.class);
        // The fully qualified name is needed because the simple name PrivacyPolicyDialog already
        // refers to the zennolio class imported above.
        register("privacyPolicyDialog", com.ralsavex.module.privacy.zzpolicy.dialog.PrivacyPolicyDialog.class, Object.class);
        register("memberJoin", MemberJoinDialog.class, Object.class);
        register("mine_first_share_dialog", MineFirstShareDialog.class, Object.class);
        register("mine_bottom_dialog_kaopu", MineBottomKaopuDialog.class, Object.class);
        register("mine_bottom_dialog_wx_group", MineBottomWxGroupDialog.class, Object.class);
        register("mine_bottom_dialog_auth", MineAuthDialog.class, Object.class);
        register("mine_bottom_dialog_content", MineBottomContentDialog.class, Object.class);
        register("IMRiskAlertDialog", ImRiskAlertDialog.class, Object.class);
        register("subscribeSuccessDialog", SubscribeSuccessDialog.class, Object.class);
        register("grantNotificationPermissionDialog", GrantNotificationPermissionDialog.class, GrantNotificationPermissionDialogParam.class);
        register("videoGuideDialog", VideoGuideDialog.class, VideoGuideDialogVo.class);
        // An array class is registered as the parameter type; String[].class differs from both
        // String.class and Object[].class.
        register("BottomSingleSelectMenuDialog", BottomSingleSelectMenuDialog.class, String[].class);
        register("bottomPublishDialog", BottomPublishDialog.class, BottomPublishDialog.BottomPublishDialogParams.class);
        register("realPersonVerifyDialog", RealPersonVerifyDialog.class, RealPersonVerifyDialog.ButtonColors.class);
        // This is the last registration. A call added after it that repeats any tag would replace
        // that tag's earlier entry in both maps.
        register("C2BMixContentDialog", C2BMixContentDialog.class, C2BMixContentDialog.DialogParams.class);
    }

}
