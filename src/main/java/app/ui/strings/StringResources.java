/*
 * Publishes a fixed table of 1452 public static final int fields, which other code reads as
 * StringResources.<name>; the class has no methods and no mutable state. Fields appear in
 * case-sensitive character order of their names, with uppercase before lowercase and digits before
 * letters. Their values rise with that order from 2131820544 to 2131822605, mostly one apart, with
 * jumps between runs. Most fields hold their value in the declaration and are compile-time
 * constants. Ten are declared blank and get their values in the static block at the end, so reads
 * of those go through the field at run time.
 */
package app.ui.strings;

/**
 * The class is final, so it cannot be subclassed, and it declares no constructor, so Java supplies
 * a public no-argument one. An instance carries no state, and every use goes through the static
 * fields. Reading a field that has an inline value does not initialize this class, because Java
 * compiles such constant variables straight into the reader. Reading one of the ten blank finals
 * does trigger initialization, and the JVM's class initialization lock makes every thread see the
 * static-block values without extra synchronization.
 */
public final class StringResources {
    /**
     * TUIEmoji666 holds 2131820544, the lowest value in the class, and each following TUIEmoji
     * field adds exactly one: TUIEmoji857 is 2131820545 and TUIEmojiAi is 2131820546. The two
     * names ending in digits come first because the digits 6 and 8 sort before every letter.
     */
    public static final int TUIEmoji666 = 2131820544;

    public static final int TUIEmoji857 = 2131820545;

    public static final int TUIEmojiAi = 2131820546;

    public static final int TUIEmojiAmazed = 2131820547;

    public static final int TUIEmojiAskance = 2131820548;

    public static final int TUIEmojiBareTeeth = 2131820549;

    public static final int TUIEmojiBeer = 2131820550;

    public static final int TUIEmojiBless = 2131820551;

    public static final int TUIEmojiBlink = 2131820552;

    public static final int TUIEmojiBombs = 2131820553;

    public static final int TUIEmojiCake = 2131820554;

    public static final int TUIEmojiCelebrate = 2131820555;

    public static final int TUIEmojiCheerful = 2131820556;

    public static final int TUIEmojiCoffee = 2131820557;

    public static final int TUIEmojiComplacent = 2131820558;

    public static final int TUIEmojiConvinced = 2131820559;

    public static final int TUIEmojiCow = 2131820560;

    public static final int TUIEmojiDaemon = 2131820561;

    public static final int TUIEmojiExpect = 2131820562;

    public static final int TUIEmojiFear = 2131820563;

    public static final int TUIEmojiFlareUp = 2131820564;

    public static final int TUIEmojiFlower = 2131820565;

    public static final int TUIEmojiFool = 2131820566;

    public static final int TUIEmojiFortune = 2131820567;

    public static final int TUIEmojiGiggle = 2131820568;

    public static final int TUIEmojiGuffaw = 2131820569;

    /**
     * TUIEmojiHaha is 2131820570, which is 2131820544 plus 26, and it is the field at index 26 of
     * this run counted from zero. The run has no gaps, so a TUIEmoji field's value minus
     * 2131820544 always equals its index here.
     */
    public static final int TUIEmojiHaha = 2131820570;

    public static final int TUIEmojiHeart = 2131820571;

    public static final int TUIEmojiHehe = 2131820572;

    public static final int TUIEmojiKindSmile = 2131820573;

    public static final int TUIEmojiKiss = 2131820574;

    public static final int TUIEmojiKnife = 2131820575;

    public static final int TUIEmojiLike = 2131820576;

    public static final int TUIEmojiLustful = 2131820577;

    public static final int TUIEmojiMask = 2131820578;

    public static final int TUIEmojiMonster = 2131820579;

    public static final int TUIEmojiMoon = 2131820580;

    public static final int TUIEmojiOk = 2131820581;

    public static final int TUIEmojiPig = 2131820582;

    public static final int TUIEmojiProhibit = 2131820583;

    public static final int TUIEmojiRage = 2131820584;

    public static final int TUIEmojiRedPacket = 2131820585;

    public static final int TUIEmojiRich = 2131820586;

    public static final int TUIEmojiShit = 2131820587;

    public static final int TUIEmojiShutUp = 2131820588;

    public static final int TUIEmojiSigh = 2131820589;

    public static final int TUIEmojiSilent = 2131820590;

    public static final int TUIEmojiSilly = 2131820591;

    public static final int TUIEmojiSkull = 2131820592;

    public static final int TUIEmojiSmile = 2131820593;

    public static final int TUIEmojiSorrow = 2131820594;

    public static final int TUIEmojiSpeechless = 2131820595;

    public static final int TUIEmojiStar = 2131820596;

    public static final int TUIEmojiStareyes = 2131820597;

    public static final int TUIEmojiSun = 2131820598;

    public static final int TUIEmojiSurprised = 2131820599;

    public static final int TUIEmojiTact = 2131820600;

    public static final int TUIEmojiTearsLaugh = 2131820601;

    public static final int TUIEmojiTrapped = 2131820602;

    public static final int TUIEmojiWail = 2131820603;

    public static final int TUIEmojiWatermelon = 2131820604;

    /**
     * TUIEmojiYawn at 2131820605 closes the first run: 62 fields on 62 consecutive values starting
     * at 2131820544. A range check from TUIEmoji666 to TUIEmojiYawn inclusive therefore matches
     * exactly these 62 fields and no field with another prefix in this class.
     */
    public static final int TUIEmojiYawn = 2131820605;

    /**
     * The second run starts here at 2131820606, straight after TUIEmojiYawn with no gap. The name
     * is spelled TUIKir, and since 'r' sorts before 't' it comes ahead of every TUIKit name. Its
     * value is simply what is written, so a rename would move it in the list but would not change
     * its number.
     */
    public static final int TUIKirErrorSVRFriendAccountNotFoundEx = 2131820606;

    /**
     * TUIKitERRORSDKNetResetByPeer precedes TUIKitErrorAutoLoginNeedUserSig because uppercase 'R'
     * has a lower character code than lowercase 'r'. The same case-sensitive rule places every
     * name that starts with an uppercase letter ahead of the lowercase-initial names such as
     * abc_action_bar_home_description.
     */
    public static final int TUIKitERRORSDKNetResetByPeer = 2131820607;

    public static final int TUIKitErrorAutoLoginNeedUserSig = 2131820608;

    public static final int TUIKitErrorBindFaildIsBinding = 2131820609;

    public static final int TUIKitErrorBindFaildRegTimeout = 2131820610;

    public static final int TUIKitErrorCrossThread = 2131820611;

    public static final int TUIKitErrorDatabaseOperateFailed = 2131820612;

    public static final int TUIKitErrorEmptyFile = 2131820613;

    public static final int TUIKitErrorEnableUserStatusOnConsole = 2131820614;

    public static final int TUIKitErrorExpiredSessionNode = 2131820615;

    public static final int TUIKitErrorFileNotFound = 2131820616;

    public static final int TUIKitErrorFileOpenFailed = 2131820617;

    public static final int TUIKitErrorFileTooLarge = 2131820618;

    public static final int TUIKitErrorFileTransAuthFailed = 2131820619;

    public static final int TUIKitErrorFileTransDownloadFailed = 2131820620;

    public static final int TUIKitErrorFileTransNoServer = 2131820621;

    public static final int TUIKitErrorFileTransUploadFailed = 2131820622;

    public static final int TUIKitErrorFileTransUploadFailedNotImage = 2131820623;

    public static final int TUIKitErrorFriendshipProxyLocalCheckErr = 2131820624;

    public static final int TUIKitErrorFriendshipProxySyncedFail = 2131820625;

    public static final int TUIKitErrorFriendshipProxySyncing = 2131820626;

    public static final int TUIKitErrorGroupInvalidField = 2131820627;

    public static final int TUIKitErrorGroupStoreageDisabled = 2131820628;

    public static final int TUIKitErrorHTTPRequestFailed = 2131820629;

    public static final int TUIKitErrorIOOperateFaild = 2131820630;

    public static final int TUIKitErrorInProcess = 2131820631;

    public static final int TUIKitErrorInvalidConveration = 2131820632;

    public static final int TUIKitErrorInvalidIdentifier = 2131820633;

    public static final int TUIKitErrorInvalidJson = 2131820634;

    public static final int TUIKitErrorInvalidMsgElem = 2131820635;

    public static final int TUIKitErrorInvalidParameters = 2131820636;

    public static final int TUIKitErrorInvalidSDKObject = 2131820637;

    public static final int TUIKitErrorLackUGExt = 2131820638;

    public static final int TUIKitErrorLoadGrpInfoFailed = 2131820639;

    public static final int TUIKitErrorLoadMsgFailed = 2131820640;

    public static final int TUIKitErrorLoggedOutBeforeLoginFinished = 2131820641;

    public static final int TUIKitErrorLoginAuthFailed = 2131820642;

    public static final int TUIKitErrorLoginKickedOffByOther = 2131820643;

    public static final int TUIKitErrorLoginOpenMsgRspParseFailed = 2131820644;

    public static final int TUIKitErrorLoginOpenMsgTimeout = 2131820645;

    public static final int TUIKitErrorLoginSigExpire = 2131820646;

    public static final int TUIKitErrorLoginTlsRspParseFailed = 2131820647;

    public static final int TUIKitErrorLoginTslDecryptFailed = 2131820648;

    public static final int TUIKitErrorNeverConnectAfterLaunch = 2131820649;

    public static final int TUIKitErrorNoPreviousLogin = 2131820650;

    public static final int TUIKitErrorNotLogin = 2131820651;

    public static final int TUIKitErrorOpenBDHBase = 2131820652;

    public static final int TUIKitErrorOutOfMemory = 2131820653;

    public static final int TUIKitErrorPacketFailReqNoAuth = 2131820654;

    public static final int TUIKitErrorPacketFailReqNoNet = 2131820655;

    public static final int TUIKitErrorPacketFailRespNoNet = 2131820656;

    public static final int TUIKitErrorPacketFailRespTimeout = 2131820657;

    public static final int TUIKitErrorPacketFailSSOErr = 2131820658;

    public static final int TUIKitErrorPacketFailUnknown = 2131820659;

    public static final int TUIKitErrorParseResponseFaild = 2131820660;

    public static final int TUIKitErrorQALNoShortConneAvailable = 2131820661;

    public static final int TUIKitErrorReqContentAttach = 2131820662;

    public static final int TUIKitErrorReqFailed = 2131820663;

    public static final int TUIKitErrorReqInvaidReq = 2131820664;

    public static final int TUIKitErrorReqInvalidCookie = 2131820665;

    public static final int TUIKitErrorReqInvalidSign = 2131820666;

    public static final int TUIKitErrorReqKickOff = 2131820667;

    public static final int TUIKitErrorReqNoNetOnReq = 2131820668;

    public static final int TUIKitErrorReqNoNetOnResp = 2131820669;

    public static final int TUIKitErrorReqOnverLoaded = 2131820670;

    public static final int TUIKitErrorReqServiceSuspend = 2131820671;

    public static final int TUIKitErrorRequestNoNetOnReq = 2131820672;

    public static final int TUIKitErrorRequestNoNetOnRsp = 2131820673;

    public static final int TUIKitErrorRequestOnverLoaded = 2131820674;

    public static final int TUIKitErrorSDKFriendShipInvalidProfileKey = 2131820675;

    public static final int TUIKitErrorSDKFriendshipFriendGroupEmpty = 2131820676;

    public static final int TUIKitErrorSDKFriendshipInvalidAddRemark = 2131820677;

    public static final int TUIKitErrorSDKFriendshipInvalidAddSource = 2131820678;

    public static final int TUIKitErrorSDKFriendshipInvalidAddWording = 2131820679;

    public static final int TUIKitErrorSDKGroupInvalidFaceURL = 2131820680;

    public static final int TUIKitErrorSDKGroupInvalidID = 2131820681;

    public static final int TUIKitErrorSDKGroupInvalidIntroduction = 2131820682;

    public static final int TUIKitErrorSDKGroupInvalidName = 2131820683;

    public static final int TUIKitErrorSDKGroupInvalidNameCard = 2131820684;

    public static final int TUIKitErrorSDKGroupInvalidNotification = 2131820685;

    public static final int TUIKitErrorSDKGroupInviteNoMember = 2131820686;

    public static final int TUIKitErrorSDKGroupInviteSuperDeny = 2131820687;

    public static final int TUIKitErrorSDKGroupJoinPrivateGroupDeny = 2131820688;

    public static final int TUIKitErrorSDKGroupMemberCountLimit = 2131820689;

    public static final int TUIKitErrorSDKGroupPinnedMessageCountLimit = 2131820690;

    public static final int TUIKitErrorSDKHadInit = 2131820691;

    public static final int TUIKitErrorSDKMsgKeyReqDifferRsp = 2131820692;

    public static final int TUIKitErrorSDKNetAllreadyConn = 2131820693;

    public static final int TUIKitErrorSDKNetAuthInvalid = 2131820694;

    public static final int TUIKitErrorSDKNetCompressFailed = 2131820695;

    public static final int TUIKitErrorSDKNetConnRefuse = 2131820696;

    public static final int TUIKitErrorSDKNetConnTimeout = 2131820697;

    public static final int TUIKitErrorSDKNetConnectReset = 2131820698;

    public static final int TUIKitErrorSDKNetDecodeFailed = 2131820699;

    public static final int TUIKitErrorSDKNetDisconnect = 2131820700;

    public static final int TUIKitErrorSDKNetEncodeFailed = 2131820701;

    public static final int TUIKitErrorSDKNetFreqLimit = 2131820702;

    public static final int TUIKitErrorSDKNetHostGetAddressFailed = 2131820703;

    public static final int TUIKitErrorSDKNetNetUnreach = 2131820704;

    public static final int TUIKitErrorSDKNetPKGSizeLimit = 2131820705;

    public static final int TUIKitErrorSDKNetRemainingTimeoutNoNetwork = 2131820706;

    public static final int TUIKitErrorSDKNetSOcketInvalid = 2131820707;

    public static final int TUIKitErrorSDKNetSocketNoBuff = 2131820708;

    public static final int TUIKitErrorSDKNetUncompressFaile = 2131820709;

    public static final int TUIKitErrorSDKNetWaitAckTimeoutNoNetwork = 2131820710;

    public static final int TUIKitErrorSDKNetWaitAckTimeut = 2131820711;

    public static final int TUIKitErrorSDKNetWaitInQueueTimeout = 2131820712;

    public static final int TUIKitErrorSDKNetWaitSendTimeout = 2131820713;

    public static final int TUIKitErrorSDKNetWaitSendTimeoutNoNetwork = 2131820714;

    /**
     * TUIKitErrorSDKNotInit is 2131820715, which is 109 above 2131820606. The field sits at index
     * 109 of the run begun by TUIKirErrorSVRFriendAccountNotFoundEx, because that run is unbroken
     * from 2131820606 to 2131820899.
     */
    public static final int TUIKitErrorSDKNotInit = 2131820715;

    public static final int TUIKitErrorSDKSVRSSOConnectLimit = 2131820716;

    public static final int TUIKitErrorSDKSVRSSOVCode = 2131820717;

    public static final int TUIKitErrorSDKWaitSendRemainingTimeout = 2131820718;

    /**
     * TUIKitErrorSDKnetReqCountLimit comes after TUIKitErrorSDKWaitSendRemainingTimeout because
     * its lowercase 'n' sorts after uppercase 'W'. It therefore stands apart from the
     * TUIKitErrorSDKNet names, which sit much earlier at 2131820693 to 2131820714.
     */
    public static final int TUIKitErrorSDKnetReqCountLimit = 2131820719;

    /**
     * Names with SVR after TUIKitError start here at 2131820720 and run to
     * TUIKitErrorSVRmsgLongPollingCountLimit at 2131820876. TUIKitErrorSerializeReqFaild follows
     * at 2131820877, because uppercase 'V' in SVR sorts before lowercase 'e' in Serialize.
     */
    public static final int TUIKitErrorSVRA2DownInvalid = 2131820720;

    public static final int TUIKitErrorSVRA2UpInvalid = 2131820721;

    public static final int TUIKitErrorSVRAccountAdminRequired = 2131820722;

    public static final int TUIKitErrorSVRAccountBlackList = 2131820723;

    public static final int TUIKitErrorSVRAccountCountLimit = 2131820724;

    public static final int TUIKitErrorSVRAccountFreqLimit = 2131820725;

    public static final int TUIKitErrorSVRAccountInternalError = 2131820726;

    public static final int TUIKitErrorSVRAccountInternalTimeout = 2131820727;

    public static final int TUIKitErrorSVRAccountInvalidCount = 2131820728;

    public static final int TUIKitErrorSVRAccountInvalidUserSig = 2131820729;

    public static final int TUIKitErrorSVRAccountLowSDKVersion = 2131820730;

    public static final int TUIKitErrorSVRAccountNotFound = 2131820731;

    public static final int TUIKitErrorSVRAccountSecRstr = 2131820732;

    public static final int TUIKitErrorSVRAccountUserSigCheckFailed = 2131820733;

    public static final int TUIKitErrorSVRAccountUserSigEmpty = 2131820734;

    public static final int TUIKitErrorSVRAccountUserSigExpired = 2131820735;

    public static final int TUIKitErrorSVRAccountUserSigMismatchId = 2131820736;

    public static final int TUIKitErrorSVRAccountUserSigMismatchPublicKey = 2131820737;

    public static final int TUIKitErrorSVRAccountUserSigMismatchSdkAppid = 2131820738;

    public static final int TUIKitErrorSVRAccountUserSigPublicKeyNotFound = 2131820739;

    public static final int TUIKitErrorSVRAccountUserSigSdkAppidNotFount = 2131820740;

    public static final int TUIKitErrorSVRCommomReqJsonParseFailed = 2131820741;

    public static final int TUIKitErrorSVRCommonBodySizeLimit = 2131820742;

    public static final int TUIKitErrorSVRCommonExchangeAccountTimeout = 2131820743;

    public static final int TUIKitErrorSVRCommonIDNotAdmin = 2131820744;

    public static final int TUIKitErrorSVRCommonInvalidAccount = 2131820745;

    public static final int TUIKitErrorSVRCommonInvalidHttpUrl = 2131820746;

    public static final int TUIKitErrorSVRCommonInvalidIdFormat = 2131820747;

    public static final int TUIKitErrorSVRCommonInvalidRes = 2131820748;

    public static final int TUIKitErrorSVRCommonInvalidSdkappid = 2131820749;

    public static final int TUIKitErrorSVRCommonInvalidService = 2131820750;

    public static final int TUIKitErrorSVRCommonReqForbidden = 2131820751;

    public static final int TUIKitErrorSVRCommonReqFreqLimit = 2131820752;

    public static final int TUIKitErrorSVRCommonRequestTimeout = 2131820753;

    public static final int TUIKitErrorSVRCommonRestFreqLimit = 2131820754;

    public static final int TUIKitErrorSVRCommonRspJsonParseFailed = 2131820755;

    public static final int TUIKitErrorSVRCommonSDkappidForbidden = 2131820756;

    public static final int TUIKitErrorSVRCommonSdkappidFreqLimit = 2131820757;

    public static final int TUIKitErrorSVRCommonSdkappidMiss = 2131820758;

    public static final int TUIKitErrorSVRCommonSensitiveText = 2131820759;

    public static final int TUIKitErrorSVRFriendshipAccountNotFound = 2131820760;

    public static final int TUIKitErrorSVRFriendshipAddFriendDeny = 2131820761;

    public static final int TUIKitErrorSVRFriendshipAddFriendSecRstr = 2131820762;

    public static final int TUIKitErrorSVRFriendshipAdminRequired = 2131820763;

    public static final int TUIKitErrorSVRFriendshipAllowTypeDenyAny = 2131820764;

    public static final int TUIKitErrorSVRFriendshipAllowTypeNeedConfirm = 2131820765;

    public static final int TUIKitErrorSVRFriendshipAlreadyFriends = 2131820766;

    public static final int TUIKitErrorSVRFriendshipBlacklistLimit = 2131820767;

    public static final int TUIKitErrorSVRFriendshipDelFriendSecRstr = 2131820768;

    public static final int TUIKitErrorSVRFriendshipGroupCountLimit = 2131820769;

    public static final int TUIKitErrorSVRFriendshipInPeerBlackList = 2131820770;

    public static final int TUIKitErrorSVRFriendshipInSelfBlacklist = 2131820771;

    public static final int TUIKitErrorSVRFriendshipInvalidParameters = 2131820772;

    public static final int TUIKitErrorSVRFriendshipInvalidSdkAppid = 2131820773;

    public static final int TUIKitErrorSVRFriendshipNetTimeout = 2131820774;

    public static final int TUIKitErrorSVRFriendshipPeerFriendLimit = 2131820775;

    public static final int TUIKitErrorSVRFriendshipPendencyLimit = 2131820776;

    public static final int TUIKitErrorSVRFriendshipPendencyNotFound = 2131820777;

    public static final int TUIKitErrorSVRFriendshipSensitiveText = 2131820778;

    public static final int TUIKitErrorSVRFriendshipWriteConflict = 2131820779;

    public static final int TUIKitErrorSVRGroupAccountCountLimit = 2131820780;

    public static final int TUIKitErrorSVRGroupAccountNotFound = 2131820781;

    public static final int TUIKitErrorSVRGroupAllreadyMember = 2131820782;

    public static final int TUIKitErrorSVRGroupApiNameError = 2131820783;

    public static final int TUIKitErrorSVRGroupAvchatRoomCountLimit = 2131820784;

    public static final int TUIKitErrorSVRGroupCountLimit = 2131820785;

    public static final int TUIKitErrorSVRGroupFullMemberCount = 2131820786;

    public static final int TUIKitErrorSVRGroupGroupIdInUse = 2131820787;

    public static final int TUIKitErrorSVRGroupGroupIdUserdForSuper = 2131820788;

    public static final int TUIKitErrorSVRGroupInvalidGroupId = 2131820789;

    public static final int TUIKitErrorSVRGroupInvalidId = 2131820790;

    public static final int TUIKitErrorSVRGroupInvalidReq = 2131820791;

    public static final int TUIKitErrorSVRGroupJsonParseFailed = 2131820792;

    public static final int TUIKitErrorSVRGroupMemberCountLimit = 2131820793;

    public static final int TUIKitErrorSVRGroupNotAllowRemoveMsg = 2131820794;

    public static final int TUIKitErrorSVRGroupNotAllowRevokeMsg = 2131820795;

    public static final int TUIKitErrorSVRGroupNotFound = 2131820796;

    public static final int TUIKitErrorSVRGroupPermissionDeny = 2131820797;

    public static final int TUIKitErrorSVRGroupRejectFromThirdParty = 2131820798;

    public static final int TUIKitErrorSVRGroupRemoveMsgDeny = 2131820799;

    public static final int TUIKitErrorSVRGroupReqAllreadyBeenProcessed = 2131820800;

    public static final int TUIKitErrorSVRGroupRevokeMsgDeny = 2131820801;

    public static final int TUIKitErrorSVRGroupRevokeMsgNotFound = 2131820802;

    public static final int TUIKitErrorSVRGroupRevokeMsgTimeLimit = 2131820803;

    public static final int TUIKitErrorSVRGroupRspSizeLimit = 2131820804;

    public static final int TUIKitErrorSVRGroupSDkAppidDeny = 2131820805;

    public static final int TUIKitErrorSVRGroupSendMsgFreqLimit = 2131820806;

    public static final int TUIKitErrorSVRGroupShutDeny = 2131820807;

    public static final int TUIKitErrorSVRGroupSuperNotAllowQuit = 2131820808;

    public static final int TUIKitErrorSVRInitCoreFail = 2131820809;

    public static final int TUIKitErrorSVRMsgBodyNotArray = 2131820810;

    public static final int TUIKitErrorSVRMsgBodySizeLimit = 2131820811;

    public static final int TUIKitErrorSVRMsgBothNotFriend = 2131820812;

    public static final int TUIKitErrorSVRMsgDelRambleInternalError = 2131820813;

    public static final int TUIKitErrorSVRMsgInPeerBlackList = 2131820814;

    public static final int TUIKitErrorSVRMsgInternalAuthFailed = 2131820815;

    public static final int TUIKitErrorSVRMsgInvalidId = 2131820816;

    public static final int TUIKitErrorSVRMsgInvalidJsonBodyFormat = 2131820817;

    public static final int TUIKitErrorSVRMsgInvalidJsonFormat = 2131820818;

    public static final int TUIKitErrorSVRMsgInvalidRand = 2131820819;

    public static final int TUIKitErrorSVRMsgInvalidSyncOtherMachine = 2131820820;

    public static final int TUIKitErrorSVRMsgInvalidTimestamp = 2131820821;

    public static final int TUIKitErrorSVRMsgInvalidToAccount = 2131820822;

    public static final int TUIKitErrorSVRMsgJsonParseFailed = 2131820823;

    public static final int TUIKitErrorSVRMsgNetError = 2131820824;

    public static final int TUIKitErrorSVRMsgNotPeerFriend = 2131820825;

    public static final int TUIKitErrorSVRMsgPkgParseFailed = 2131820826;

    public static final int TUIKitErrorSVRMsgPushDeny = 2131820827;

    public static final int TUIKitErrorSVRMsgRevokeTimeLimit = 2131820828;

    public static final int TUIKitErrorSVRMsgShutupDeny = 2131820829;

    public static final int TUIKitErrorSVRMsgTimeLimit = 2131820830;

    public static final int TUIKitErrorSVRMsgToAccountCountLimit = 2131820831;

    public static final int TUIKitErrorSVRMsgToAccountNotFound = 2131820832;

    public static final int TUIKitErrorSVRNoSuccessResult = 2131820833;

    public static final int TUIKitErrorSVRProfileAccountMiss = 2131820834;

    public static final int TUIKitErrorSVRProfileAccountNotFound = 2131820835;

    public static final int TUIKitErrorSVRProfileAdminRequired = 2131820836;

    public static final int TUIKitErrorSVRProfileInternalError = 2131820837;

    public static final int TUIKitErrorSVRProfileInvalidParameters = 2131820838;

    public static final int TUIKitErrorSVRProfileInvalidValueFormat = 2131820839;

    public static final int TUIKitErrorSVRProfileReadWritePermissionRequired = 2131820840;

    public static final int TUIKitErrorSVRProfileSensitiveText = 2131820841;

    public static final int TUIKitErrorSVRProfileSizeLimit = 2131820842;

    public static final int TUIKitErrorSVRProfileTagNotFound = 2131820843;

    public static final int TUIKitErrorSVRProfileValueError = 2131820844;

    public static final int TUIKitErrorSVRRequestTimeout = 2131820845;

    public static final int TUIKitErrorSVRResAccessDeny = 2131820846;

    public static final int TUIKitErrorSVRResInvalidFileMd5 = 2131820847;

    public static final int TUIKitErrorSVRResInvalidParameters = 2131820848;

    public static final int TUIKitErrorSVRResInvalidPartMd5 = 2131820849;

    public static final int TUIKitErrorSVRResNotFound = 2131820850;

    public static final int TUIKitErrorSVRResReadFailed = 2131820851;

    public static final int TUIKitErrorSVRResSendCancel = 2131820852;

    public static final int TUIKitErrorSVRResSizeLimit = 2131820853;

    public static final int TUIKitErrorSVRResTransferTimeout = 2131820854;

    public static final int TUIKitErrorSVRSSOAppidBlackList = 2131820855;

    public static final int TUIKitErrorSVRSSOAppidWithoutUsing = 2131820856;

    public static final int TUIKitErrorSVRSSOClientClose = 2131820857;

    public static final int TUIKitErrorSVRSSOCmdBlackList = 2131820858;

    public static final int TUIKitErrorSVRSSOCookieInvalid = 2131820859;

    public static final int TUIKitErrorSVRSSOD2Expired = 2131820860;

    public static final int TUIKitErrorSVRSSOD2KeyWrong = 2131820861;

    public static final int TUIKitErrorSVRSSODisconnect = 2131820862;

    public static final int TUIKitErrorSVRSSODownTips = 2131820863;

    public static final int TUIKitErrorSVRSSOEmpeyKey = 2131820864;

    public static final int TUIKitErrorSVRSSOFreqLimit = 2131820865;

    public static final int TUIKitErrorSVRSSOIdentifierInvalid = 2131820866;

    public static final int TUIKitErrorSVRSSOMSFSDKQuit = 2131820867;

    public static final int TUIKitErrorSVRSSONoImeiAndA2 = 2131820868;

    public static final int TUIKitErrorSVRSSOOverload = 2131820869;

    public static final int TUIKitErrorSVRSSOPacketWrong = 2131820870;

    public static final int TUIKitErrorSVRSSOPrepaidArrears = 2131820871;

    public static final int TUIKitErrorSVRSSOUinInvalid = 2131820872;

    public static final int TUIKitErrorSVRSSOUnsupport = 2131820873;

    public static final int TUIKitErrorSVRSSOVCodeTimeout = 2131820874;

    public static final int TUIKitErrorSVRToUserInvalid = 2131820875;

    /**
     * TUIKitErrorSVRmsgLongPollingCountLimit follows TUIKitErrorSVRToUserInvalid and not the
     * TUIKitErrorSVRMsg names at 2131820810 to 2131820832, because its lowercase 'm' sorts after
     * every uppercase letter. A scan that ignored case would not find it among them.
     */
    public static final int TUIKitErrorSVRmsgLongPollingCountLimit = 2131820876;

    public static final int TUIKitErrorSerializeReqFaild = 2131820877;

    public static final int TUIKitErrorServiceNotReady = 2131820878;

    public static final int TUIKitErrorTLSDecrypt = 2131820879;

    public static final int TUIKitErrorTLSSDKInit = 2131820880;

    public static final int TUIKitErrorTLSSDKNotInitialized = 2131820881;

    public static final int TUIKitErrorTLSSDKRequest = 2131820882;

    public static final int TUIKitErrorTLSSDKRequestTimeout = 2131820883;

    public static final int TUIKitErrorTLSSDKTRANSPackageFormat = 2131820884;

    public static final int TUIKitErrorTLSSDKUninit = 2131820885;

    public static final int TUIKitErrorTLSSDKUserNotFound = 2131820886;

    public static final int TUIKitErrorTinyIdEmpty = 2131820887;

    public static final int TUIKitErrorUnsupporInterface = 2131820888;

    public static final int TUIKitErrorUnsupporInterfaceSuffix = 2131820889;

    public static final int TUIKitErrorUserCanceled = 2131820890;

    public static final int TUIKitErrorUserSigExpired = 2131820891;

    public static final int TUIKitErrorWifiNeedAuth = 2131820892;

    /**
     * TUIKitSDKMsgBodySizeLimit at 2131820893 follows every TUIKitError name because 'S' sorts
     * after 'E'. The six names spelled TUIkit, with a lowercase k, come after it because lowercase
     * letters sort after all uppercase ones.
     */
    public static final int TUIKitSDKMsgBodySizeLimit = 2131820893;

    public static final int TUIkitErrorRevokeTimeLimitExceed = 2131820894;

    public static final int TUIkitErrorSVRAccountINvalidParameters = 2131820895;

    public static final int TUIkitErrorSVRFriendshipCountLimit = 2131820896;

    public static final int TUIkitErrorSVRGroupFreqLimit = 2131820897;

    public static final int TUIkitErrorSVRMsgInvalidMsgLifeTime = 2131820898;

    /**
     * TUIkitErrorSVRMsgNotSelfFriend at 2131820899 closes the second run: 294 fields on the
     * consecutive values 2131820606 to 2131820899. Together the first two runs cover 356 fields
     * with no gap, from 2131820544 through 2131820899.
     */
    public static final int TUIkitErrorSVRMsgNotSelfFriend = 2131820899;

    /**
     * abc_action_bar_home_description opens the lowercase names at 2131820900, one above the last
     * TUI field, so the switch from uppercase to lowercase names does not break the numbering. The
     * abc_ fields take 27 consecutive values through 2131820926.
     */
    public static final int abc_action_bar_home_description = 2131820900;

    public static final int abc_action_bar_up_description = 2131820901;

    public static final int abc_action_menu_overflow_description = 2131820902;

    public static final int abc_action_mode_done = 2131820903;

    public static final int abc_activity_chooser_view_see_all = 2131820904;

    public static final int abc_activitychooserview_choose_application = 2131820905;

    public static final int abc_capital_off = 2131820906;

    public static final int abc_capital_on = 2131820907;

    /**
     * The nine abc_menu_ shortcut label fields hold 2131820908 to 2131820916 in the order alt,
     * ctrl, delete, enter, function, meta, shift, space, sym. That is simply the alphabetical
     * order of the third word of each name.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820908;

    public static final int abc_menu_ctrl_shortcut_label = 2131820909;

    public static final int abc_menu_delete_shortcut_label = 2131820910;

    public static final int abc_menu_enter_shortcut_label = 2131820911;

    public static final int abc_menu_function_shortcut_label = 2131820912;

    public static final int abc_menu_meta_shortcut_label = 2131820913;

    public static final int abc_menu_shift_shortcut_label = 2131820914;

    public static final int abc_menu_space_shortcut_label = 2131820915;

    public static final int abc_menu_sym_shortcut_label = 2131820916;

    public static final int abc_prepend_shortcut_label = 2131820917;

    public static final int abc_search_hint = 2131820918;

    public static final int abc_searchview_description_clear = 2131820919;

    public static final int abc_searchview_description_query = 2131820920;

    public static final int abc_searchview_description_search = 2131820921;

    public static final int abc_searchview_description_submit = 2131820922;

    public static final int abc_searchview_description_voice = 2131820923;

    public static final int abc_shareactionprovider_share_with = 2131820924;

    public static final int abc_shareactionprovider_share_with_application = 2131820925;

    public static final int abc_toolbar_collapse_description = 2131820926;

    /**
     * about_im is 2131820927, one above abc_toolbar_collapse_description, and the accept and
     * account fields continue by one up to account_hint at 2131820932. accept_call sorts before
     * accepted because '_' has a lower character code than 'e'.
     */
    public static final int about_im = 2131820927;

    public static final int accept = 2131820928;

    public static final int accept_call = 2131820929;

    public static final int accepted = 2131820930;

    public static final int account = 2131820931;

    /**
     * account_hint at 2131820932 ends the longest run in the class, 389 fields from 2131820544.
     * The next value declared is 2131820939, so no field here holds 2131820933 to 2131820938, and
     * account_hint plus one names nothing in this class.
     */
    public static final int account_hint = 2131820932;

    /**
     * add_friend starts a ten-field run from 2131820939 to add_wording at 2131820948. Within it
     * the add_group_ variants sort by their third word: add_group itself, then allready_member,
     * full_member, member, not_found and permission_deny.
     */
    public static final int add_friend = 2131820939;

    public static final int add_group = 2131820940;

    public static final int add_group_allready_member = 2131820941;

    public static final int add_group_full_member = 2131820942;

    public static final int add_group_member = 2131820943;

    public static final int add_group_not_found = 2131820944;

    public static final int add_group_permission_deny = 2131820945;

    public static final int add_qrcode = 2131820946;

    public static final int add_rule = 2131820947;

    public static final int add_wording = 2131820948;

    /**
     * allow_type_allow_any jumps from 2131820948 to 2131821011, a step of 63. The three
     * allow_type_ fields, and_and, and_text and androidx_startup then follow one by one up to
     * 2131821016.
     */
    public static final int allow_type_allow_any = 2131821011;

    public static final int allow_type_deny_any = 2131821012;

    public static final int allow_type_need_confirm = 2131821013;

    public static final int and_and = 2131821014;

    public static final int and_text = 2131821015;

    public static final int androidx_startup = 2131821016;

    /**
     * app_name is 2131821026, ten above androidx_startup at 2131821016, and app_title is
     * 2131821028, two above app_name, so neighbours that share a prefix can still differ by more
     * than one. app_title_content, appbar_scrolling_view_behavior and the two appkit_ fields then
     * run by one to 2131821032.
     */
    public static final int app_name = 2131821026;

    public static final int app_title = 2131821028;

    public static final int app_title_content = 2131821029;

    public static final int appbar_scrolling_view_behavior = 2131821030;

    public static final int appkit_recent_calls_tab_name = 2131821031;

    public static final int appkit_show_recent_calls = 2131821032;

    /**
     * at_all is 2131821034, audio_extra is 2131821036, and audio_permission_error and auto_judge
     * are 2131821037 and 2131821038. The numbering steps past 2131821033 and 2131821035, which no
     * field here declares.
     */
    public static final int at_all = 2131821034;

    public static final int audio_extra = 2131821036;

    public static final int audio_permission_error = 2131821037;

    public static final int auto_judge = 2131821038;

    /**
     * back_to_atmessage_all restarts the numbering at 2131821045, seven above auto_judge. From
     * here the sequence is unbroken to bottomsheet_action_expand_halfway at 2131821077, except for
     * one step of two from beauty_setting_pannel_style_smooth at 2131821073 to blacklist at
     * 2131821075.
     */
    public static final int back_to_atmessage_all = 2131821045;

    public static final int back_to_atmessage_me = 2131821046;

    public static final int back_to_lastmessage = 2131821047;

    public static final int back_to_newmessage = 2131821048;

    public static final int background_tip = 2131821049;

    public static final int banned = 2131821050;

    public static final int be_friend = 2131821051;

    public static final int be_group_manager = 2131821052;

    /**
     * The beauty_setting_pannel_ names, spelled as they stand, fill 2131821053 to 2131821073 with
     * 21 fields: eight beauty_, ten filter_ and three style_. They fall into that grouping only
     * because beauty, filter and style sort in that order as the fourth word.
     */
    public static final int beauty_setting_pannel_beauty_big_eye = 2131821053;

    public static final int beauty_setting_pannel_beauty_chin = 2131821054;

    public static final int beauty_setting_pannel_beauty_ruddy = 2131821055;

    public static final int beauty_setting_pannel_beauty_short_face = 2131821056;

    public static final int beauty_setting_pannel_beauty_small_nose = 2131821057;

    public static final int beauty_setting_pannel_beauty_thin_face = 2131821058;

    public static final int beauty_setting_pannel_beauty_v_face = 2131821059;

    public static final int beauty_setting_pannel_beauty_whitening = 2131821060;

    /**
     * beauty_setting_pannel_filter_Japanese heads the filter_ fields at 2131821061 because its
     * capital 'J' sorts before every lowercase letter. It therefore precedes filter_beautiful at
     * 2131821062, even though 'b' comes earlier in the alphabet.
     */
    public static final int beauty_setting_pannel_filter_Japanese = 2131821061;

    public static final int beauty_setting_pannel_filter_beautiful = 2131821062;

    public static final int beauty_setting_pannel_filter_blues = 2131821063;

    public static final int beauty_setting_pannel_filter_cool = 2131821064;

    public static final int beauty_setting_pannel_filter_fresh = 2131821065;

    public static final int beauty_setting_pannel_filter_none = 2131821066;

    public static final int beauty_setting_pannel_filter_pink = 2131821067;

    public static final int beauty_setting_pannel_filter_reminiscence = 2131821068;

    public static final int beauty_setting_pannel_filter_romantic = 2131821069;

    public static final int beauty_setting_pannel_filter_white = 2131821070;

    public static final int beauty_setting_pannel_style_hazy = 2131821071;

    public static final int beauty_setting_pannel_style_natural = 2131821072;

    public static final int beauty_setting_pannel_style_smooth = 2131821073;

    public static final int blacklist = 2131821075;

    public static final int bottom_sheet_behavior = 2131821076;

    public static final int bottomsheet_action_expand_halfway = 2131821077;

    /**
     * button_enter jumps from 2131821077 to 2131821083, and after button_login at 2131821084 the
     * value jumps again to 2131821095 for call_nos. These two button_ fields therefore form a run
     * of their own.
     */
    public static final int button_enter = 2131821083;

    public static final int button_login = 2131821084;

    public static final int call_nos = 2131821095;

    public static final int call_notification = 2131821096;

    public static final int call_time_out = 2131821097;

    public static final int call_timeout = 2131821098;

    public static final int camera = 2131821099;

    /**
     * cancel and the five cancel_account fields hold 2131821100 to 2131821105. cancle, spelled as
     * it stands, follows at 2131821107, with its four cancle_ variants up to 2131821111. Both
     * spellings exist as separate fields with separate values, so code has to use the exact name
     * declared.
     */
    public static final int cancel = 2131821100;

    public static final int cancel_account = 2131821101;

    public static final int cancel_account_alert_tip = 2131821102;

    public static final int cancel_account_error_msg = 2131821103;

    public static final int cancel_account_successful = 2131821104;

    public static final int cancel_account_tip = 2131821105;

    public static final int cancle = 2131821107;

    public static final int cancle_banned = 2131821108;

    public static final int cancle_call = 2131821109;

    public static final int cancle_group_call = 2131821110;

    public static final int cancle_group_manager = 2131821111;

    /**
     * change_style jumps from 2131821111 to 2131821143, a step of 32. change_theme, the three
     * character_counter_ fields and the first chat_ run then follow with no gap.
     */
    public static final int change_style = 2131821143;

    public static final int change_theme = 2131821144;

    public static final int character_counter_content_description = 2131821145;

    public static final int character_counter_overflowed_content_description = 2131821146;

    public static final int character_counter_pattern = 2131821147;

    /**
     * chat_all_emojis at 2131821148 begins the first of two chat_ runs: 30 fields through
     * chat_group_call_switch_to_audio_format at 2131821177.
     */
    public static final int chat_all_emojis = 2131821148;

    public static final int chat_background_title = 2131821149;

    public static final int chat_bot = 2131821150;

    public static final int chat_bot_buying_guidelines = 2131821151;

    public static final int chat_bot_i_know = 2131821152;

    public static final int chat_bot_unsupport_tips = 2131821153;

    public static final int chat_buying_guidelines = 2131821154;

    public static final int chat_call_cancel_callee = 2131821155;

    public static final int chat_call_cancel_caller = 2131821156;

    public static final int chat_call_line_busy_callee = 2131821157;

    public static final int chat_call_line_busy_caller = 2131821158;

    public static final int chat_call_reject_callee = 2131821159;

    public static final int chat_call_reject_caller = 2131821160;

    public static final int chat_call_timeout_callee = 2131821161;

    public static final int chat_call_timeout_caller = 2131821162;

    public static final int chat_calling_switch_to_audio = 2131821163;

    public static final int chat_calling_switch_to_audio_accept = 2131821164;

    public static final int chat_calling_unknown_invitation = 2131821165;

    public static final int chat_camera_occupied_tip = 2131821166;

    public static final int chat_contact_profile_message = 2131821167;

    public static final int chat_delete = 2131821168;

    public static final int chat_delete_msg_tip = 2131821169;

    public static final int chat_forward_checked_num = 2131821170;

    public static final int chat_group_call_accept_format = 2131821171;

    public static final int chat_group_call_confirm_switch_to_audio_format = 2131821172;

    public static final int chat_group_call_end = 2131821173;

    public static final int chat_group_call_no_answer = 2131821174;

    public static final int chat_group_call_reject_format = 2131821175;

    public static final int chat_group_call_send = 2131821176;

    public static final int chat_group_call_switch_to_audio_format = 2131821177;

    /**
     * chat_group_message_pinned resumes the numbering at 2131821192, fifteen above 2131821177, and
     * the second chat_ run goes on for 69 fields to chat_user_status_unknown at 2131821260. Adding
     * one to chat_group_call_switch_to_audio_format gives 2131821178, which no field here
     * declares.
     */
    public static final int chat_group_message_pinned = 2131821192;

    public static final int chat_group_message_unpinned = 2131821193;

    public static final int chat_group_pin_message = 2131821194;

    public static final int chat_group_unpin_message = 2131821195;

    public static final int chat_header_not_desc = 2131821196;

    public static final int chat_i_know = 2131821197;

    public static final int chat_im_flagship = 2131821198;

    public static final int chat_im_flagship_edition_update_tip = 2131821199;

    public static final int chat_input_edit_hint_text = 2131821200;

    public static final int chat_message_detail = 2131821201;

    public static final int chat_message_is_pinned = 2131821202;

    public static final int chat_message_is_unpinned = 2131821203;

    public static final int chat_message_read_receipt = 2131821204;

    public static final int chat_mic_is_being_used_cant_record = 2131821205;

    public static final int chat_minimalist_pop_more = 2131821206;

    public static final int chat_no_more_reminders = 2131821207;

    public static final int chat_not_read = 2131821208;

    public static final int chat_permission_camera_dialog_alert = 2131821209;

    public static final int chat_permission_camera_reason = 2131821210;

    public static final int chat_permission_camera_reason_title = 2131821211;

    public static final int chat_permission_mic_dialog_alert = 2131821212;

    public static final int chat_permission_mic_reason = 2131821213;

    public static final int chat_permission_mic_reason_title = 2131821214;

    public static final int chat_permission_storage_dialog_alert = 2131821215;

    public static final int chat_permission_storage_reason = 2131821216;

    public static final int chat_permission_storage_reason_title = 2131821217;

    /**
     * chat_quick_tap_message_action is 2131821218. Its _from_me and _to_me forms follow at
     * 2131821219 and 2131821220, because a name sorts ahead of any longer name it prefixes.
     * chat_quick_tap_message_default_action_name comes next at 2131821221, because 'a' sorts
     * before 'd'.
     */
    public static final int chat_quick_tap_message_action = 2131821218;

    public static final int chat_quick_tap_message_action_from_me = 2131821219;

    public static final int chat_quick_tap_message_action_to_me = 2131821220;

    public static final int chat_quick_tap_message_default_action_name = 2131821221;

    public static final int chat_quote_origin_message_revoked = 2131821222;

    public static final int chat_recent_use = 2131821223;

    public static final int chat_record = 2131821224;

    public static final int chat_record_audio_failed = 2131821225;

    public static final int chat_record_reference = 2131821226;

    public static final int chat_records = 2131821227;

    public static final int chat_reply_detail = 2131821228;

    public static final int chat_reply_num = 2131821229;

    public static final int chat_reply_origin_message_revoked = 2131821230;

    public static final int chat_risk_content = 2131821231;

    public static final int chat_risk_image = 2131821232;

    public static final int chat_risk_image_message_alert = 2131821233;

    public static final int chat_risk_quote_message_alert = 2131821234;

    public static final int chat_risk_reply_message_alert = 2131821235;

    public static final int chat_risk_send_message_failed_alert = 2131821236;

    public static final int chat_risk_sound = 2131821237;

    public static final int chat_risk_sound_message_alert = 2131821238;

    public static final int chat_risk_video = 2131821239;

    public static final int chat_room = 2131821240;

    public static final int chat_room_tip = 2131821241;

    public static final int chat_scan_risk_image_message_alert = 2131821242;

    public static final int chat_scan_risk_video_message_alert = 2131821243;

    public static final int chat_security_warning = 2131821244;

    public static final int chat_security_warning_click_to_report = 2131821245;

    public static final int chat_security_warning_report = 2131821246;

    public static final int chat_speaker_mode_off_action = 2131821247;

    public static final int chat_speaker_mode_off_tip = 2131821248;

    public static final int chat_speaker_mode_on_action = 2131821249;

    public static final int chat_speaker_mode_on_tip = 2131821250;

    public static final int chat_start_audio_call = 2131821251;

    public static final int chat_start_video_call = 2131821252;

    public static final int chat_time_today = 2131821253;

    public static final int chat_tips_not_login = 2131821254;

    public static final int chat_to_top = 2131821255;

    public static final int chat_top = 2131821256;

    public static final int chat_unpinned_button_text = 2131821257;

    public static final int chat_user_status_offline = 2131821258;

    public static final int chat_user_status_online = 2131821259;

    public static final int chat_user_status_unknown = 2131821260;

    /**
     * check_it_out (2131821261), chip_text (2131821263) and choose_to_first_page (2131821265) are
     * each two apart. Stepping by one from any of them lands on a value no field here declares.
     */
    public static final int check_it_out = 2131821261;

    public static final int chip_text = 2131821263;

    public static final int choose_to_first_page = 2131821265;

    public static final int clear_group_msg_tip = 2131821266;

    public static final int clear_message = 2131821267;

    public static final int clear_msg_tip = 2131821268;

    public static final int clear_text_end_icon_content_description = 2131821269;

    /**
     * The clue_ fields are spaced unevenly at 2131821270, 2131821272, 2131821273, 2131821275,
     * 2131821276, 2131821280 and 2131821284, with commodity at 2131821286. Their positions in this
     * list cannot be worked out from their values.
     */
    public static final int clue_all = 2131821270;

    public static final int clue_filter_atr = 2131821272;

    public static final int clue_filter_brand = 2131821273;

    public static final int clue_match = 2131821275;

    public static final int clue_message = 2131821276;

    public static final int clue_selling_goods = 2131821280;

    public static final int clue_want_to_buy = 2131821284;

    public static final int commodity = 2131821286;

    /**
     * common_google_play_services_enable_button jumps to 2131821351, 65 above commodity at
     * 2131821286. The fifteen common_google_play_services_ fields run to 2131821365, and
     * common_open_on_phone through completed continue the same unbroken sequence to 2131821374.
     */
    public static final int common_google_play_services_enable_button = 2131821351;

    public static final int common_google_play_services_enable_text = 2131821352;

    public static final int common_google_play_services_enable_title = 2131821353;

    public static final int common_google_play_services_install_button = 2131821354;

    public static final int common_google_play_services_install_text = 2131821355;

    public static final int common_google_play_services_install_title = 2131821356;

    public static final int common_google_play_services_notification_channel_name = 2131821357;

    public static final int common_google_play_services_notification_ticker = 2131821358;

    public static final int common_google_play_services_unknown_issue = 2131821359;

    public static final int common_google_play_services_unsupported_text = 2131821360;

    public static final int common_google_play_services_update_button = 2131821361;

    public static final int common_google_play_services_update_text = 2131821362;

    public static final int common_google_play_services_update_title = 2131821363;

    public static final int common_google_play_services_updating_text = 2131821364;

    public static final int common_google_play_services_wear_update_text = 2131821365;

    public static final int common_open_on_phone = 2131821366;

    public static final int common_phrases = 2131821367;

    public static final int common_risk_msg_revoked_tips = 2131821368;

    public static final int common_signin_button_text = 2131821369;

    public static final int common_signin_button_text_long = 2131821370;

    public static final int community_group = 2131821371;

    public static final int community_id_edit_format_tips = 2131821372;

    public static final int complete = 2131821373;

    public static final int completed = 2131821374;

    /**
     * contact_account_tag jumps from completed at 2131821374 to 2131821384. From here 48 contact_
     * fields fill 2131821384 to 2131821431 without a break, and the conversation_ fields carry on
     * from 2131821432.
     */
    public static final int contact_account_tag = 2131821384;

    public static final int contact_add = 2131821385;

    public static final int contact_add_failed = 2131821386;

    public static final int contact_add_friend_default_validation = 2131821387;

    public static final int contact_add_friend_remark = 2131821388;

    public static final int contact_add_more_info = 2131821389;

    public static final int contact_add_more_send_request_text = 2131821390;

    public static final int contact_add_success = 2131821391;

    public static final int contact_add_wording = 2131821392;

    public static final int contact_buying_guidelines = 2131821393;

    public static final int contact_community = 2131821394;

    public static final int contact_count = 2131821395;

    public static final int contact_create = 2131821396;

    public static final int contact_delete_friend_tip = 2131821397;

    public static final int contact_friend_application_detail_title = 2131821398;

    public static final int contact_friend_group = 2131821399;

    public static final int contact_friend_remark = 2131821400;

    public static final int contact_group_type_tag = 2131821401;

    public static final int contact_i_know = 2131821402;

    public static final int contact_im_flagship = 2131821403;

    public static final int contact_im_flagship_edition_update_tip = 2131821404;

    public static final int contact_minimalist_contacts = 2131821405;

    public static final int contact_modify_remark_rule = 2131821406;

    public static final int contact_my_friend = 2131821407;

    public static final int contact_my_user_id = 2131821408;

    public static final int contact_new_application_title = 2131821409;

    public static final int contact_next_step = 2131821410;

    public static final int contact_no_block_list = 2131821411;

    public static final int contact_no_group = 2131821412;

    public static final int contact_no_more_reminders = 2131821413;

    public static final int contact_no_new_friend_application = 2131821414;

    public static final int contact_no_status = 2131821415;

    public static final int contact_no_such_group = 2131821416;

    public static final int contact_no_such_user = 2131821417;

    public static final int contact_not_found_info = 2131821418;

    public static final int contact_over_limit_tip = 2131821419;

    public static final int contact_profile_audio_call = 2131821420;

    public static final int contact_profile_message = 2131821421;

    public static final int contact_profile_title_edit = 2131821422;

    public static final int contact_profile_video_call = 2131821423;

    public static final int contact_search = 2131821424;

    public static final int contact_selected_group_member = 2131821425;

    public static final int contact_set_add_wording = 2131821426;

    public static final int contact_set_remark_and_group = 2131821427;

    public static final int contact_signature_tag = 2131821428;

    public static final int contact_subtitle = 2131821429;

    public static final int contact_title = 2131821430;

    public static final int contact_validation_message = 2131821431;

    /**
     * The 19 conversation_ fields take 2131821432 to 2131821450. conversation_null_text comes
     * before its _c2c and _group forms because a name sorts ahead of any longer name it prefixes.
     */
    public static final int conversation_add_new_conversation = 2131821432;

    public static final int conversation_delete_tips = 2131821433;

    public static final int conversation_forward = 2131821434;

    public static final int conversation_minimalist_chat = 2131821435;

    public static final int conversation_minimalist_chat_connecting = 2131821436;

    public static final int conversation_minimalist_chat_disconnected = 2131821437;

    public static final int conversation_minimalist_chat_loading = 2131821438;

    public static final int conversation_minimalist_done = 2131821439;

    public static final int conversation_minimalist_search = 2131821440;

    public static final int conversation_null_text = 2131821441;

    public static final int conversation_null_text_c2c = 2131821442;

    public static final int conversation_null_text_group = 2131821443;

    public static final int conversation_page_all = 2131821444;

    public static final int conversation_risk_message_extra = 2131821445;

    public static final int conversation_title = 2131821446;

    public static final int conversation_title_connecting = 2131821447;

    public static final int conversation_title_disconnected = 2131821448;

    public static final int conversation_title_edit = 2131821449;

    public static final int conversation_title_loading = 2131821450;

    public static final int convert_to_text = 2131821451;

    public static final int convert_to_text_failed_tips = 2131821452;

    public static final int convert_to_text_risk_content_failed_tip = 2131821453;

    public static final int copy_action = 2131821454;

    public static final int copy_success_tip = 2131821455;

    public static final int core_float_permission_hint = 2131821456;

    public static final int core_next_step = 2131821457;

    public static final int core_permission_dialog_positive_setting_text = 2131821458;

    public static final int core_permission_dialog_title = 2131821459;

    public static final int countdown_text = 2131821460;

    public static final int create_chat_room = 2131821461;

    public static final int create_community = 2131821462;

    public static final int create_group = 2131821463;

    public static final int create_group_chat = 2131821464;

    public static final int create_private_group = 2131821465;

    /**
     * The three cube_ptr_ fields end at 2131821468, and custom_emoji then starts at 2131821471,
     * three higher.
     */
    public static final int cube_ptr_pull_down_to_refresh = 2131821466;

    public static final int cube_ptr_refreshing = 2131821467;

    public static final int cube_ptr_release_to_refresh = 2131821468;

    public static final int custom_emoji = 2131821471;

    public static final int custom_evaluation_message = 2131821472;

    public static final int custom_msg = 2131821473;

    /**
     * customer_service precedes customer_service_buying_guidelines because it is a prefix of it,
     * and custom_msg precedes both because '_' sorts before 'e'. This run ends at 2131821477, and
     * date_day_short then jumps to 2131821495.
     */
    public static final int customer_service = 2131821474;

    public static final int customer_service_buying_guidelines = 2131821475;

    public static final int customer_service_i_know = 2131821476;

    public static final int customer_service_unsupport_tips = 2131821477;

    /**
     * The six date_*_short fields are ordered day, hour, minute, month, second, year by name.
     * date_month_short at 2131821498 therefore falls between the minute and second fields, and the
     * values say nothing about the size of the unit.
     */
    public static final int date_day_short = 2131821495;

    public static final int date_hour_short = 2131821496;

    public static final int date_minute_short = 2131821497;

    public static final int date_month_short = 2131821498;

    public static final int date_second_short = 2131821499;

    public static final int date_year_short = 2131821500;

    public static final int date_yesterday = 2131821501;

    public static final int debug_mode_summary = 2131821502;

    public static final int default_text = 2131821503;

    public static final int delete = 2131821504;

    public static final int delete_action = 2131821505;

    public static final int delete_button = 2131821506;

    public static final int delete_picture = 2131821509;

    public static final int delete_tips = 2131821510;

    public static final int delivered = 2131821511;

    /**
     * demo_about_im starts 67 demo_ fields on the consecutive values 2131821512 to 2131821578. Six
     * of them, the demo_permission_camera_ and demo_permission_mic_ fields, get their values only
     * in the static block. Those values, 2131821547 to 2131821552, still fit the sequence between
     * demo_no_status and demo_permission_storage_dialog_alert.
     */
    public static final int demo_about_im = 2131821512;

    public static final int demo_about_sdk_version = 2131821513;

    public static final int demo_account_tag = 2131821514;

    public static final int demo_app_name = 2131821515;

    public static final int demo_area_code_title = 2131821516;

    public static final int demo_buying_guidelines = 2131821517;

    public static final int demo_buying_tips = 2131821518;

    public static final int demo_choose_avatar = 2131821519;

    public static final int demo_contact_us = 2131821520;

    public static final int demo_current_language = 2131821521;

    public static final int demo_i_know = 2131821522;

    public static final int demo_im_flagship = 2131821523;

    public static final int demo_im_flagship_edition_update_tip = 2131821524;

    public static final int demo_im_privacy_agree = 2131821525;

    public static final int demo_im_privacy_dialog_tips = 2131821526;

    public static final int demo_im_privacy_refuse_and_exit = 2131821527;

    public static final int demo_language = 2131821528;

    /**
     * Each demo_language_ name has a twin ending in _key on the next value; for example,
     * demo_language_arabic is 2131821529 and demo_language_arabic_key is 2131821530. The _key form
     * sorts directly after the shorter name.
     */
    public static final int demo_language_arabic = 2131821529;

    public static final int demo_language_arabic_key = 2131821530;

    public static final int demo_language_chinese = 2131821531;

    public static final int demo_language_chinese_key = 2131821532;

    public static final int demo_language_english = 2131821533;

    public static final int demo_language_english_key = 2131821534;

    public static final int demo_language_title = 2131821535;

    public static final int demo_login_chinese_mainland = 2131821536;

    public static final int demo_login_country_or_region_label = 2131821537;

    public static final int demo_login_mobile_phone_number = 2131821538;

    public static final int demo_login_verification_code_label = 2131821539;

    public static final int demo_message_read_switch_close_text = 2131821540;

    public static final int demo_message_read_switch_open_text = 2131821541;

    public static final int demo_message_read_switch_open_tip = 2131821542;

    public static final int demo_message_read_switch_title = 2131821543;

    public static final int demo_module_name = 2131821544;

    public static final int demo_no_more_reminders = 2131821545;

    public static final int demo_no_status = 2131821546;

    /**
     * This field has no initializer, so it is a blank final and not a constant variable: each read
     * fetches the field at run time, after the static block has stored 2131821547. It cannot be
     * used as a switch case label or as an annotation element value, since both need a constant
     * expression; demo_no_status above can be used in either place.
     */
    public static final int demo_permission_camera_dialog_alert;

    /**
     * Blank final set to 2131821548 in the static block. Java requires exactly one assignment
     * there, and leaving it unassigned or assigning it twice does not compile, so each new blank
     * field here needs one matching assignment.
     */
    public static final int demo_permission_camera_reason;

    /**
     * Set to 2131821549 in the static block. Within the camera trio the order dialog_alert,
     * reason, reason_title follows the names, and the static block assigns the values in that same
     * rising order.
     */
    public static final int demo_permission_camera_reason_title;

    /**
     * The mic trio starts at 2131821550 in the static block, directly after the camera trio. The
     * compiler does not check int constants for uniqueness, so giving one of these six a value
     * already held by an inline field would still compile.
     */
    public static final int demo_permission_mic_dialog_alert;

    public static final int demo_permission_mic_reason;

    /**
     * Set to 2131821552, the last of the six demo_permission_ blank finals.
     * demo_permission_storage_dialog_alert on the next line continues inline at 2131821553.
     */
    public static final int demo_permission_mic_reason_title;

    /**
     * Unlike the camera and mic fields above, the three demo_permission_storage_ fields carry
     * their values inline, 2131821553 to 2131821555. Any class compiled against them holds those
     * numbers itself and has to be recompiled if they change.
     */
    public static final int demo_permission_storage_dialog_alert = 2131821553;

    public static final int demo_permission_storage_reason = 2131821554;

    public static final int demo_permission_storage_reason_title = 2131821555;

    public static final int demo_profile_back = 2131821556;

    public static final int demo_profile_detail = 2131821557;

    public static final int demo_profile_edit = 2131821558;

    public static final int demo_profile_user_id = 2131821559;

    public static final int demo_search = 2131821560;

    public static final int demo_self_detail_gender_female = 2131821561;

    public static final int demo_self_detail_gender_male = 2131821562;

    public static final int demo_self_detail_gender_unknown = 2131821563;

    public static final int demo_self_detail_modify_gender = 2131821564;

    public static final int demo_self_detail_modify_nickname = 2131821565;

    public static final int demo_self_detail_modify_nickname_rule = 2131821566;

    public static final int demo_self_detail_modify_signature = 2131821567;

    public static final int demo_signature_tag = 2131821568;

    public static final int demo_style_sub_title = 2131821569;

    public static final int demo_style_title = 2131821570;

    public static final int demo_tab_overseas_conversation_tab_text = 2131821571;

    public static final int demo_theme_light = 2131821572;

    public static final int demo_ui_sub_title = 2131821573;

    public static final int demo_ui_title = 2131821574;

    public static final int demo_user_status = 2131821575;

    public static final int demo_user_status_switch_off_text = 2131821576;

    public static final int demo_user_status_switch_on_text = 2131821577;

    public static final int demo_user_status_switch_title = 2131821578;

    public static final int device_info = 2131821579;

    /**
     * The dialog_zzcommand_ fields begin at 2131821582, three above device_info at 2131821579, and
     * run eight in a row to 2131821589. The dismiss_ fields through edit continue the sequence to
     * 2131821599.
     */
    public static final int dialog_zzcommand_hint = 2131821582;

    public static final int dialog_zzcommand_network_error = 2131821583;

    public static final int dialog_zzcommand_new_tips = 2131821584;

    public static final int dialog_zzcommand_no_qrcode = 2131821585;

    public static final int dialog_zzcommand_no_qrcode_tips = 2131821586;

    public static final int dialog_zzcommand_ok = 2131821587;

    public static final int dialog_zzcommand_report_success = 2131821588;

    public static final int dialog_zzcommand_tips = 2131821589;

    public static final int dismiss_group_tip = 2131821590;

    public static final int dismiss_tip_after = 2131821591;

    public static final int dismiss_tip_before = 2131821592;

    public static final int dissolve = 2131821593;

    public static final int down_cancle_send = 2131821594;

    public static final int download_file_error = 2131821595;

    public static final int downloaded = 2131821596;

    public static final int downloading = 2131821597;

    public static final int drafts = 2131821598;

    public static final int edit = 2131821599;

    /**
     * error_icon_content_description jumps five from edit to 2131821604. error_tips_null_data at
     * 2131821606 and etc at 2131821608 each skip one value, and exit and exit_group follow at
     * 2131821609 and 2131821610.
     */
    public static final int error_icon_content_description = 2131821604;

    public static final int error_tips_null_data = 2131821606;

    public static final int etc = 2131821608;

    public static final int exit = 2131821609;

    public static final int exit_group = 2131821610;

    /**
     * The exo_controls_ fields are spaced irregularly: 2131821614, then 2131821617 and 2131821618,
     * then 2131821621 and 2131821622, then 2131821625 to 2131821629, 2131821632 to 2131821635, and
     * 2131821637.
     */
    public static final int exo_controls_fastforward_description = 2131821614;

    public static final int exo_controls_hide = 2131821617;

    public static final int exo_controls_next_description = 2131821618;

    public static final int exo_controls_pause_description = 2131821621;

    public static final int exo_controls_play_description = 2131821622;

    public static final int exo_controls_previous_description = 2131821625;

    public static final int exo_controls_repeat_all_description = 2131821626;

    public static final int exo_controls_repeat_off_description = 2131821627;

    public static final int exo_controls_repeat_one_description = 2131821628;

    public static final int exo_controls_rewind_description = 2131821629;

    public static final int exo_controls_show = 2131821632;

    public static final int exo_controls_shuffle_off_description = 2131821633;

    public static final int exo_controls_shuffle_on_description = 2131821634;

    public static final int exo_controls_stop_description = 2131821635;

    public static final int exo_controls_vr_description = 2131821637;

    /**
     * From exo_download_completed at 2131821638, the exo_download_, exo_item_list and exo_track_
     * fields run 24 in a row to 2131821661. expired_login_tip, set in the static block, takes the
     * next value.
     */
    public static final int exo_download_completed = 2131821638;

    public static final int exo_download_description = 2131821639;

    public static final int exo_download_downloading = 2131821640;

    public static final int exo_download_failed = 2131821641;

    public static final int exo_download_notification_channel_name = 2131821642;

    public static final int exo_download_removing = 2131821643;

    public static final int exo_item_list = 2131821644;

    public static final int exo_track_bitrate = 2131821645;

    public static final int exo_track_mono = 2131821646;

    public static final int exo_track_resolution = 2131821647;

    public static final int exo_track_role_alternate = 2131821648;

    public static final int exo_track_role_closed_captions = 2131821649;

    public static final int exo_track_role_commentary = 2131821650;

    public static final int exo_track_role_supplementary = 2131821651;

    public static final int exo_track_selection_auto = 2131821652;

    public static final int exo_track_selection_none = 2131821653;

    public static final int exo_track_selection_title_audio = 2131821654;

    public static final int exo_track_selection_title_text = 2131821655;

    public static final int exo_track_selection_title_video = 2131821656;

    public static final int exo_track_stereo = 2131821657;

    public static final int exo_track_surround = 2131821658;

    /**
     * exo_track_surround_5_point_1 and exo_track_surround_7_point_1 follow exo_track_surround at
     * 2131821658, because a name sorts before any longer name it prefixes and the digit 5 sorts
     * before 7.
     */
    public static final int exo_track_surround_5_point_1 = 2131821659;

    public static final int exo_track_surround_7_point_1 = 2131821660;

    public static final int exo_track_unknown = 2131821661;

    /**
     * Blank final given 2131821662 in the static block, one above exo_track_unknown and one below
     * exposed_dropdown_menu_content_description. Because it is not a constant variable, a caller
     * reads the value this class holds at run time. Renumbering it therefore needs only this class
     * rebuilt, unlike the inline fields around it.
     */
    public static final int expired_login_tip;

    public static final int exposed_dropdown_menu_content_description = 2131821663;

    public static final int extension_satisfaction_evaluation = 2131821664;

    public static final int fab_transformation_scrim_behavior = 2131821665;

    public static final int fab_transformation_sheet_behavior = 2131821666;

    public static final int failed_login_tip = 2131821667;

    public static final int file = 2131821668;

    public static final int file_extra = 2131821669;

    /**
     * fold_this_group_chat jumps to 2131821676, seven above file_extra at 2131821669, and
     * forbid_add_friend skips 2131821678 after folded_group_chat at 2131821677.
     */
    public static final int fold_this_group_chat = 2131821676;

    public static final int folded_group_chat = 2131821677;

    public static final int forbid_add_friend = 2131821679;

    public static final int forbid_invite = 2131821680;

    public static final int forbid_join = 2131821681;

    /**
     * The seventeen forward_ fields occupy 2131821682 to 2131821698 without a gap. forward_chats
     * precedes forward_chats_c2c because it is its prefix, and forward_oneByOne_limit_number_tip
     * sorts after forward_mode_onebyone because 'o' follows 'm'.
     */
    public static final int forward_action = 2131821682;

    public static final int forward_alert_title = 2131821683;

    public static final int forward_button = 2131821684;

    public static final int forward_chat_record = 2131821685;

    public static final int forward_chats = 2131821686;

    public static final int forward_chats_c2c = 2131821687;

    public static final int forward_compatible_text = 2131821688;

    public static final int forward_extra = 2131821689;

    public static final int forward_failed_tip = 2131821690;

    public static final int forward_group_note_or_poll_failed_tip = 2131821691;

    public static final int forward_list_label = 2131821692;

    public static final int forward_mode_merge = 2131821693;

    public static final int forward_mode_onebyone = 2131821694;

    public static final int forward_oneByOne_limit_number_tip = 2131821695;

    public static final int forward_select_from_contact = 2131821696;

    public static final int forward_select_new_chat = 2131821697;

    public static final int forward_tip = 2131821698;

    public static final int friend_limit = 2131821699;

    public static final int get_system_notice = 2131821700;

    public static final int get_verify_code = 2131821701;

    public static final int get_verify_code_error = 2131821702;

    /**
     * group, at 2131821705 and three above get_verify_code_error, opens 74 consecutive group_
     * fields that end with group_you at 2131821778. has_all_read continues directly at 2131821779.
     */
    public static final int group = 2131821705;

    public static final int group_account_tag = 2131821706;

    public static final int group_add_manager_count_label = 2131821707;

    public static final int group_add_manager_label = 2131821708;

    public static final int group_add_mute_member_tip = 2131821709;

    public static final int group_add_opt_admin_approve = 2131821710;

    public static final int group_add_opt_auto_approval = 2131821711;

    public static final int group_add_opt_invite_disable = 2131821712;

    public static final int group_add_opt_join_disable = 2131821713;

    public static final int group_apply_click_handle = 2131821714;

    public static final int group_apply_members = 2131821715;

    public static final int group_apply_tips = 2131821716;

    public static final int group_avatar_text = 2131821717;

    public static final int group_cancel_mute_label = 2131821718;

    public static final int group_choose_avatar = 2131821719;

    public static final int group_clear_message = 2131821720;

    public static final int group_commnity_des = 2131821721;

    /**
     * group_commnity_des and group_commnity_type, spelled as they stand, sit at 2131821721 and
     * 2131821722 after group_clear_message. A reference written with any other spelling matches no
     * field here and will not compile.
     */
    public static final int group_commnity_type = 2131821722;

    public static final int group_created = 2131821723;

    public static final int group_delete = 2131821724;

    public static final int group_detail = 2131821725;

    public static final int group_edit = 2131821726;

    public static final int group_group_application_detail_title = 2131821727;

    public static final int group_icon = 2131821728;

    public static final int group_id = 2131821729;

    public static final int group_id_edit_exceed_tips = 2131821730;

    public static final int group_id_edit_format_tips = 2131821731;

    public static final int group_id_option = 2131821732;

    public static final int group_invite_type = 2131821733;

    public static final int group_join_type = 2131821734;

    public static final int group_manager = 2131821735;

    public static final int group_manager_label = 2131821736;

    public static final int group_meeting_des = 2131821737;

    public static final int group_meeting_type = 2131821738;

    public static final int group_member_info = 2131821739;

    public static final int group_member_label = 2131821740;

    public static final int group_members = 2131821741;

    public static final int group_modify_remark_rule = 2131821742;

    public static final int group_mute_all = 2131821743;

    public static final int group_mute_tip = 2131821744;

    public static final int group_name = 2131821745;

    public static final int group_name_edit_exceed_tips = 2131821746;

    public static final int group_name_edit_null_tips = 2131821747;

    public static final int group_name_text = 2131821748;

    public static final int group_not_support_mute_member = 2131821749;

    public static final int group_not_support_set_manager = 2131821750;

    public static final int group_notice = 2131821751;

    public static final int group_notice_empty_tip = 2131821752;

    public static final int group_over_limit_tip = 2131821753;

    public static final int group_owner_label = 2131821754;

    public static final int group_plus_add_group_member = 2131821755;

    public static final int group_profile_audio_call = 2131821756;

    public static final int group_profile_message = 2131821757;

    public static final int group_profile_video_call = 2131821758;

    public static final int group_public_des = 2131821759;

    public static final int group_public_type = 2131821760;

    public static final int group_remove_manager_label = 2131821761;

    public static final int group_remove_manager_tip = 2131821762;

    public static final int group_remove_member = 2131821763;

    public static final int group_set_admin = 2131821764;

    public static final int group_set_manager = 2131821765;

    public static final int group_subtitle = 2131821766;

    public static final int group_transfer_group_owner = 2131821767;

    public static final int group_type = 2131821768;

    public static final int group_type_content_button = 2131821769;

    public static final int group_type_content_title = 2131821770;

    public static final int group_type_content_url = 2131821771;

    public static final int group_type_select_text = 2131821772;

    public static final int group_type_text = 2131821773;

    public static final int group_validation_message = 2131821774;

    public static final int group_view_more_group_members = 2131821775;

    public static final int group_work_content = 2131821776;

    public static final int group_work_type = 2131821777;

    public static final int group_you = 2131821778;

    /**
     * The has_ fields and have_be_friend run from 2131821779 to 2131821786, and hide_action then
     * jumps to 2131821790.
     */
    public static final int has_all_read = 2131821779;

    public static final int has_been_first_page = 2131821780;

    public static final int has_copy_link_to_clip = 2131821781;

    public static final int has_not_pt_refresh_line = 2131821782;

    public static final int has_pt_refresh_line = 2131821783;

    public static final int has_pt_refreshing = 2131821784;

    public static final int has_read = 2131821785;

    public static final int have_be_friend = 2131821786;

    public static final int hide_action = 2131821790;

    public static final int hide_bottom_view_on_scroll_behavior = 2131821791;

    public static final int hint_add_user_id = 2131821793;

    public static final int hint_add_wording = 2131821794;

    public static final int hint_search_group_id = 2131821795;

    public static final int hint_search_user_id = 2131821796;

    /**
     * The five hms_ fields from hms_apk_not_installed_hints are consecutive up to hms_is_spoof at
     * 2131821801, and hms_spoof_hints skips to 2131821803.
     */
    public static final int hms_apk_not_installed_hints = 2131821797;

    public static final int hms_bindfaildlg_message = 2131821798;

    public static final int hms_bindfaildlg_title = 2131821799;

    public static final int hms_confirm = 2131821800;

    public static final int hms_is_spoof = 2131821801;

    public static final int hms_spoof_hints = 2131821803;

    public static final int hold_say = 2131821804;

    public static final int home_font_family = 2131821805;

    public static final int http_error_invalid = 2131821806;

    public static final int http_error_no_user = 2131821807;

    public static final int http_error_password = 2131821808;

    public static final int http_error_server = 2131821809;

    public static final int http_error_user = 2131821810;

    public static final int icon_content_description = 2131821812;

    public static final int identifier_hiad_str_2 = 2131821813;

    public static final int identifier_hiad_str_3 = 2131821814;

    /**
     * The im_about_ fields take ten consecutive values, 2131821815 to 2131821824. im_privacy then
     * skips to 2131821826, im_statement and im_statement_content follow at 2131821828 and
     * 2131821829, and im_user_agreement jumps to 2131821837.
     */
    public static final int im_about_detail = 2131821815;

    public static final int im_about_known = 2131821816;

    public static final int im_about_subtitle_custom = 2131821817;

    public static final int im_about_subtitle_mau = 2131821818;

    public static final int im_about_subtitle_success = 2131821819;

    public static final int im_about_subtitle_time = 2131821820;

    public static final int im_about_title_custom = 2131821821;

    public static final int im_about_title_mau = 2131821822;

    public static final int im_about_title_success = 2131821823;

    public static final int im_about_title_time = 2131821824;

    public static final int im_privacy = 2131821826;

    public static final int im_privacy_tips = 2131821827;

    public static final int im_statement = 2131821828;

    public static final int im_statement_content = 2131821829;

    public static final int im_user_agreement = 2131821837;

    public static final int image_has_save = 2131821840;

    public static final int image_not_found = 2131821841;

    public static final int image_pager_want_delete = 2131821842;

    public static final int image_save_complete = 2131821843;

    public static final int image_save_fail = 2131821844;

    public static final int in_blacklist = 2131821846;

    public static final int in_group_nick_name = 2131821847;

    public static final int include_group_id = 2131821848;

    public static final int include_group_member = 2131821849;

    public static final int info_button = 2131821850;

    public static final int input_number = 2131821851;

    public static final int input_phone = 2131821852;

    public static final int input_phone_code = 2131821853;

    public static final int input_tip = 2131821854;

    public static final int input_verification = 2131821855;

    public static final int invalid_command = 2131821856;

    public static final int invite = 2131821857;

    public static final int invite_fail = 2131821858;

    public static final int invite_group_type = 2131821859;

    public static final int invite_joined_group = 2131821860;

    public static final int invite_suc = 2131821861;

    public static final int invite_to_evaluation = 2131821862;

    public static final int item_view_role_description = 2131821863;

    public static final int join_group = 2131821864;

    public static final int join_group_tip = 2131821865;

    public static final int join_group_type = 2131821866;

    public static final int joined_tip = 2131821867;

    public static final int jump_profile_disable_toast = 2131821868;

    public static final int kick_group = 2131821869;

    public static final int kick_group_tip = 2131821870;

    /**
     * left_cancle_send jumps 31 from kick_group_tip at 2131821870 to 2131821901. The li, lo and
     * login_ fields after it keep rising but step past values such as 2131821905, 2131821915 and
     * 2131821918.
     */
    public static final int left_cancle_send = 2131821901;

    public static final int lib_basepage_loading_tip = 2131821902;

    public static final int light_theme = 2131821903;

    public static final int line_busy = 2131821904;

    public static final int live = 2131821906;

    public static final int live_group_live = 2131821907;

    public static final int live_group_live_end = 2131821908;

    public static final int live_group_live_streaming = 2131821909;

    public static final int live_group_user_live = 2131821910;

    public static final int lively_theme = 2131821911;

    public static final int living = 2131821912;

    public static final int loading_more = 2131821913;

    public static final int loading_tip = 2131821914;

    public static final int locate_origin_msg_failed_tip = 2131821916;

    public static final int location_extra = 2131821917;

    public static final int login_agree_privacy_regulations = 2131821919;

    public static final int login_agree_privacy_regulations_summary = 2131821920;

    public static final int login_agree_self_infomation_collection_list = 2131821921;

    public static final int login_agree_third_part_shared_list = 2131821922;

    public static final int login_agree_user_agreement = 2131821923;

    public static final int login_fail_tip = 2131821926;

    public static final int login_password_tips = 2131821928;

    public static final int login_sub_title = 2131821930;

    public static final int login_suc_tip = 2131821931;

    public static final int login_title = 2131821932;

    public static final int login_user_tips = 2131821933;

    public static final int logout_tip = 2131821934;

    public static final int long_press_see_details = 2131821935;

    /**
     * Blank final given 2131821936 in the static block, one above long_press_see_details, and
     * manager resumes inline at 2131821941. A switch over these values can use case manager but
     * not case low_version, because only manager is a constant expression.
     */
    public static final int low_version;

    public static final int manager = 2131821941;

    public static final int manager_judge = 2131821942;

    public static final int mark_all_message_as_read_err_format = 2131821943;

    public static final int mark_all_message_as_read_succ = 2131821944;

    public static final int mark_read = 2131821945;

    public static final int mark_unread = 2131821946;

    /**
     * The twenty material_ fields run from 2131821947 to 2131821966 without a gap.
     * message_custom_clue_action_send_buy then jumps to 2131821998, 32 higher.
     */
    public static final int material_clock_display_divider = 2131821947;

    public static final int material_clock_toggle_content_description = 2131821948;

    public static final int material_hour_selection = 2131821949;

    public static final int material_hour_suffix = 2131821950;

    public static final int material_minute_selection = 2131821951;

    public static final int material_minute_suffix = 2131821952;

    public static final int material_motion_easing_accelerated = 2131821953;

    public static final int material_motion_easing_decelerated = 2131821954;

    public static final int material_motion_easing_emphasized = 2131821955;

    public static final int material_motion_easing_linear = 2131821956;

    public static final int material_motion_easing_standard = 2131821957;

    public static final int material_slider_range_end = 2131821958;

    public static final int material_slider_range_start = 2131821959;

    public static final int material_timepicker_am = 2131821960;

    public static final int material_timepicker_clock_mode_description = 2131821961;

    public static final int material_timepicker_hour = 2131821962;

    public static final int material_timepicker_minute = 2131821963;

    public static final int material_timepicker_pm = 2131821964;

    public static final int material_timepicker_select_time = 2131821965;

    public static final int material_timepicker_text_input_mode_description = 2131821966;

    /**
     * The message_custom_ fields and message_num fill 25 consecutive values, 2131821998 to
     * 2131822022. The _buy and _sell forms alternate because each pair differs only in that last
     * word, and 'b' sorts before 's'.
     */
    public static final int message_custom_clue_action_send_buy = 2131821998;

    public static final int message_custom_clue_action_send_sell = 2131821999;

    public static final int message_custom_clue_commodity_price_prefix_buy = 2131822000;

    public static final int message_custom_clue_commodity_price_prefix_sell = 2131822001;

    public static final int message_custom_clue_deadline_time = 2131822002;

    public static final int message_custom_clue_display = 2131822003;

    public static final int message_custom_clue_match_price_prefix = 2131822004;

    public static final int message_custom_clue_match_time = 2131822005;

    public static final int message_custom_clue_type_name_buy = 2131822006;

    public static final int message_custom_clue_type_name_sell = 2131822007;

    public static final int message_custom_commodity_action_send = 2131822008;

    public static final int message_custom_commodity_display = 2131822009;

    public static final int message_custom_group_apply_action = 2131822010;

    public static final int message_custom_group_apply_content = 2131822011;

    public static final int message_custom_group_apply_display = 2131822012;

    public static final int message_custom_group_apply_invite_action = 2131822013;

    public static final int message_custom_group_apply_invite_content = 2131822014;

    public static final int message_custom_group_apply_invite_display = 2131822015;

    public static final int message_custom_group_invite_content_for_invitee = 2131822016;

    public static final int message_custom_group_invite_content_for_inviter = 2131822017;

    public static final int message_custom_group_invite_display = 2131822018;

    public static final int message_custom_group_invite_tips = 2131822019;

    public static final int message_custom_group_invite_title_for_invitee = 2131822020;

    public static final int message_custom_group_invite_title_for_inviter = 2131822021;

    public static final int message_num = 2131822022;

    /**
     * minimalist_tab_contacts_tab_text jumps 43 from message_num to 2131822065, and modify_account
     * then jumps 25 from 2131822066 to 2131822091.
     */
    public static final int minimalist_tab_contacts_tab_text = 2131822065;

    public static final int minimalist_tab_settings_tab_text = 2131822066;

    public static final int modify_account = 2131822091;

    public static final int modify_birthday = 2131822092;

    public static final int modify_cancel_shut_up_all = 2131822093;

    public static final int modify_gender = 2131822094;

    public static final int modify_group_add_opt = 2131822095;

    public static final int modify_group_avatar = 2131822096;

    public static final int modify_group_id = 2131822097;

    public static final int modify_group_invite_opt = 2131822098;

    public static final int modify_group_name = 2131822099;

    public static final int modify_group_name_is = 2131822100;

    public static final int modify_group_name_success = 2131822101;

    public static final int modify_group_notice = 2131822102;

    public static final int modify_group_notice_success = 2131822103;

    public static final int modify_icon_fail = 2131822104;

    public static final int modify_icon_suc = 2131822105;

    public static final int modify_introduction = 2131822106;

    public static final int modify_language = 2131822107;

    public static final int modify_nick_name = 2131822108;

    public static final int modify_nick_name_in_goup = 2131822109;

    public static final int modify_nickname_success = 2131822110;

    public static final int modify_notice = 2131822111;

    public static final int modify_shut_up_all = 2131822112;

    public static final int modify_signature = 2131822113;

    public static final int modify_style = 2131822114;

    /**
     * modify_theme at 2131822116 is two above modify_style, while the modify_topic_ fields and
     * modify_user_icon run on by one to 2131822121.
     */
    public static final int modify_theme = 2131822116;

    public static final int modify_topic_avatar = 2131822117;

    public static final int modify_topic_introduction = 2131822118;

    public static final int modify_topic_name_is = 2131822119;

    public static final int modify_topic_notice = 2131822120;

    public static final int modify_user_icon = 2131822121;

    /**
     * money_rmb jumps 18 from modify_user_icon to 2131822139, and the more_ fields and move_owner
     * continue by one to 2131822144.
     */
    public static final int money_rmb = 2131822139;

    public static final int more_contact_label = 2131822140;

    public static final int more_conversation_label = 2131822141;

    public static final int more_group_label = 2131822142;

    public static final int more_text = 2131822143;

    public static final int move_owner = 2131822144;

    /**
     * The 35 mtrl_ fields fill 2131822145 to 2131822179 without a gap.
     * mtrl_picker_range_header_only_end_selected sorts before its only_start_selected sibling
     * because 'e' precedes 's', so their values, 2131822164 and 2131822165, follow the names.
     */
    public static final int mtrl_badge_numberless_content_description = 2131822145;

    public static final int mtrl_chip_close_icon_content_description = 2131822146;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131822147;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131822148;

    public static final int mtrl_picker_a11y_next_month = 2131822149;

    public static final int mtrl_picker_a11y_prev_month = 2131822150;

    public static final int mtrl_picker_announce_current_selection = 2131822151;

    public static final int mtrl_picker_cancel = 2131822152;

    public static final int mtrl_picker_confirm = 2131822153;

    public static final int mtrl_picker_date_header_selected = 2131822154;

    public static final int mtrl_picker_date_header_title = 2131822155;

    public static final int mtrl_picker_date_header_unselected = 2131822156;

    public static final int mtrl_picker_day_of_week_column_header = 2131822157;

    public static final int mtrl_picker_invalid_format = 2131822158;

    public static final int mtrl_picker_invalid_format_example = 2131822159;

    public static final int mtrl_picker_invalid_format_use = 2131822160;

    public static final int mtrl_picker_invalid_range = 2131822161;

    public static final int mtrl_picker_navigate_to_year_description = 2131822162;

    public static final int mtrl_picker_out_of_range = 2131822163;

    public static final int mtrl_picker_range_header_only_end_selected = 2131822164;

    public static final int mtrl_picker_range_header_only_start_selected = 2131822165;

    public static final int mtrl_picker_range_header_selected = 2131822166;

    public static final int mtrl_picker_range_header_title = 2131822167;

    public static final int mtrl_picker_range_header_unselected = 2131822168;

    public static final int mtrl_picker_save = 2131822169;

    public static final int mtrl_picker_text_input_date_hint = 2131822170;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131822171;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131822172;

    public static final int mtrl_picker_text_input_day_abbr = 2131822173;

    public static final int mtrl_picker_text_input_month_abbr = 2131822174;

    public static final int mtrl_picker_text_input_year_abbr = 2131822175;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131822176;

    public static final int mtrl_picker_toggle_to_day_selection = 2131822177;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131822178;

    public static final int mtrl_picker_toggle_to_year_selection = 2131822179;

    /**
     * net_useless_tip jumps to 2131822184, five above mtrl_picker_toggle_to_year_selection. The
     * network_ fields, new_ fields and nick_name follow, stepping past 2131822187 and 2131822191.
     */
    public static final int net_useless_tip = 2131822184;

    public static final int network_error_please_retry = 2131822185;

    public static final int network_not_available = 2131822186;

    public static final int new_friend = 2131822188;

    public static final int new_msg = 2131822189;

    public static final int new_msg_notification = 2131822190;

    public static final int nick_name = 2131822192;

    public static final int no_event_cancle_tip = 2131822193;

    public static final int no_event_confirm_tip = 2131822194;

    public static final int no_friend_apply = 2131822195;

    public static final int no_more_data = 2131822196;

    public static final int no_more_data_prompt_text = 2131822197;

    public static final int no_response_call = 2131822199;

    public static final int no_support_msg = 2131822200;

    public static final int not_display = 2131822201;

    public static final int not_retry_more = 2131822202;

    public static final int official_website = 2131822204;

    public static final int online = 2131822205;

    public static final int online_fail = 2131822206;

    public static final int open_file_tips = 2131822208;

    public static final int other_friend_limit = 2131822210;

    public static final int other_line_busy = 2131822211;

    public static final int password = 2131822212;

    public static final int password_login = 2131822213;

    public static final int password_toggle_content_description = 2131822215;

    public static final int path_password_eye = 2131822216;

    public static final int path_password_eye_mask_strike_through = 2131822217;

    public static final int path_password_eye_mask_visible = 2131822218;

    public static final int path_password_strike_through = 2131822219;

    public static final int permission_content = 2131822234;

    public static final int permission_tip = 2131822235;

    public static final int pg_save_fail = 2131822236;

    public static final int pg_save_success = 2131822237;

    public static final int photo = 2131822241;

    public static final int pic = 2131822242;

    public static final int picture_extra = 2131822243;

    public static final int play_error_tip = 2131822244;

    /**
     * price_prefix jumps 20 from play_error_tip at 2131822244 to 2131822264, and privacy_text
     * skips 2131822265 to land on 2131822266.
     */
    public static final int price_prefix = 2131822264;

    public static final int privacy_text = 2131822266;

    public static final int private_group = 2131822267;

    public static final int product_card_close = 2131822268;

    public static final int product_card_confirm = 2131822269;

    public static final int product_card_description = 2131822270;

    public static final int product_card_input_info = 2131822271;

    public static final int product_card_jump_url = 2131822272;

    public static final int product_card_name = 2131822273;

    public static final int product_card_picture_url = 2131822274;

    public static final int product_info_input_empty = 2131822275;

    /**
     * profile and its thirteen profile_ variants hold 2131822276 to 2131822289 in one unbroken
     * run.
     */
    public static final int profile = 2131822276;

    public static final int profile_add_wording = 2131822277;

    public static final int profile_black = 2131822278;

    public static final int profile_chat = 2131822279;

    public static final int profile_chat_background = 2131822280;

    public static final int profile_clear_message = 2131822281;

    public static final int profile_delete_friend = 2131822282;

    public static final int profile_detail = 2131822283;

    public static final int profile_id = 2131822284;

    public static final int profile_msgrev_opt = 2131822285;

    public static final int profile_remark = 2131822286;

    public static final int profile_remark_edit = 2131822287;

    public static final int profile_video_chat = 2131822288;

    public static final int profile_voice_chat = 2131822289;

    /**
     * The ptr_prompt_text fields are sorted as text, not as numbers. text0 is 2131822291, text1 is
     * 2131822292, text10 through text19 are 2131822293 to 2131822302, and text2 is 2131822303. So
     * ptr_prompt_text0 plus 2 yields the value of text10, not text2, and only text0 and text1 sit
     * at their own number's offset from text0.
     */
    public static final int ptr_prompt_text0 = 2131822291;

    public static final int ptr_prompt_text1 = 2131822292;

    public static final int ptr_prompt_text10 = 2131822293;

    public static final int ptr_prompt_text11 = 2131822294;

    public static final int ptr_prompt_text12 = 2131822295;

    public static final int ptr_prompt_text13 = 2131822296;

    public static final int ptr_prompt_text14 = 2131822297;

    public static final int ptr_prompt_text15 = 2131822298;

    public static final int ptr_prompt_text16 = 2131822299;

    public static final int ptr_prompt_text17 = 2131822300;

    public static final int ptr_prompt_text18 = 2131822301;

    public static final int ptr_prompt_text19 = 2131822302;

    /**
     * ptr_prompt_text2 is 2131822303, offset 12 from ptr_prompt_text0. text20 to text26 follow at
     * 2131822304 to 2131822310, before text3 at 2131822311.
     */
    public static final int ptr_prompt_text2 = 2131822303;

    public static final int ptr_prompt_text20 = 2131822304;

    public static final int ptr_prompt_text21 = 2131822305;

    public static final int ptr_prompt_text22 = 2131822306;

    public static final int ptr_prompt_text23 = 2131822307;

    public static final int ptr_prompt_text24 = 2131822308;

    public static final int ptr_prompt_text25 = 2131822309;

    public static final int ptr_prompt_text26 = 2131822310;

    public static final int ptr_prompt_text3 = 2131822311;

    public static final int ptr_prompt_text4 = 2131822312;

    public static final int ptr_prompt_text5 = 2131822313;

    public static final int ptr_prompt_text6 = 2131822314;

    public static final int ptr_prompt_text7 = 2131822315;

    public static final int ptr_prompt_text8 = 2131822316;

    /**
     * ptr_prompt_text9 ends the 27 ptr_prompt_text fields at 2131822317, and the four ptr_ fields
     * after it continue by one to 2131822321.
     */
    public static final int ptr_prompt_text9 = 2131822317;

    public static final int ptr_pull_down_to_refresh = 2131822318;

    public static final int ptr_refresh_complete = 2131822319;

    public static final int ptr_refreshing = 2131822320;

    public static final int ptr_release_to_refresh = 2131822321;

    public static final int public_group = 2131822322;

    /**
     * pull_to_refresh_from_bottom_pull_label jumps 26 from public_group at 2131822322 to
     * 2131822348. The three from_bottom_ fields sort before pull_to_refresh_pull_label because 'f'
     * precedes 'p'.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131822348;

    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131822349;

    public static final int pull_to_refresh_from_bottom_release_label = 2131822350;

    public static final int pull_to_refresh_pull_label = 2131822351;

    public static final int pull_to_refresh_refreshing_label = 2131822352;

    public static final int pull_to_refresh_release_label = 2131822353;

    public static final int push_cat_body = 2131822354;

    public static final int push_cat_head = 2131822355;

    public static final int quit_chat_top = 2131822356;

    public static final int quit_group = 2131822357;

    public static final int quit_group_tip = 2131822358;

    public static final int quote_button = 2131822361;

    public static final int recently = 2131822364;

    public static final int recognize_url = 2131822365;

    /**
     * record_fail starts at 2131822367, two above recognize_url, and the record_ fields run to
     * 2131822373 before reedit_msg jumps to 2131822378.
     */
    public static final int record_fail = 2131822367;

    public static final int record_limit_tips = 2131822368;

    public static final int record_null = 2131822369;

    public static final int record_occupied = 2131822370;

    public static final int record_rejected_for_in_call = 2131822371;

    public static final int record_rejected_for_in_recording = 2131822372;

    public static final int record_time_tip = 2131822373;

    public static final int reedit_msg = 2131822378;

    public static final int refresh_questions = 2131822379;

    public static final int refuse = 2131822380;

    public static final int refused = 2131822381;

    public static final int reject_call = 2131822382;

    public static final int reject_calls = 2131822383;

    public static final int reject_group_calls = 2131822384;

    public static final int reject_join_tip = 2131822385;

    public static final int release_end = 2131822386;

    public static final int remove = 2131822387;

    public static final int remove_fail_tip = 2131822388;

    public static final int remove_group_member = 2131822389;

    public static final int remove_member = 2131822390;

    public static final int remove_tip_fail = 2131822391;

    public static final int remove_tip_suc = 2131822392;

    /**
     * Blank final given 2131822393 in the static block, filling the value between remove_tip_suc
     * at 2131822392 and reply_button at 2131822394. A switch cannot name it in a case label, since
     * it is not a constant expression, so comparisons against it need ordinary equality tests.
     */
    public static final int repeat_login_tip;

    public static final int reply_button = 2131822394;

    public static final int request_accepted = 2131822395;

    public static final int request_agree = 2131822396;

    public static final int request_wait = 2131822397;

    public static final int request_waiting = 2131822398;

    public static final int resend_action = 2131822399;

    public static final int resend_tips = 2131822400;

    public static final int revoke_action = 2131822402;

    public static final int revoke_fail = 2131822403;

    public static final int revoke_tips = 2131822404;

    public static final int revoke_tips_other = 2131822405;

    public static final int revoke_tips_you = 2131822406;

    public static final int satisfaction_evaluation = 2131822408;

    public static final int save = 2131822409;

    public static final int save_failed = 2131822410;

    public static final int save_success = 2131822411;

    public static final int saving_tips = 2131822412;

    public static final int say_time_short = 2131822413;

    public static final int scan_qrcode = 2131822414;

    public static final int scan_qrcode_album = 2131822415;

    public static final int scan_qrcode_tip = 2131822416;

    /**
     * sdk_version jumps 11 from scan_qrcode_tip at 2131822416 to 2131822427. The search_ fields
     * then run by one, except for a skip from search_call_hint at 2131822431 to search_i_know at
     * 2131822433. search_ID_label precedes search_buying_guidelines because uppercase 'I' sorts
     * before lowercase 'b'.
     */
    public static final int sdk_version = 2131822427;

    public static final int search = 2131822428;

    public static final int search_ID_label = 2131822429;

    public static final int search_buying_guidelines = 2131822430;

    public static final int search_call_hint = 2131822431;

    public static final int search_i_know = 2131822433;

    public static final int search_im_flagship = 2131822434;

    public static final int search_im_flagship_edition_update_tip = 2131822435;

    public static final int search_menu_title = 2131822436;

    public static final int search_more_label = 2131822437;

    public static final int search_no_more_reminders = 2131822438;

    public static final int search_not_found_info = 2131822439;

    public static final int second = 2131822440;

    public static final int select_chat = 2131822441;

    public static final int self_infomation_collection_list = 2131822442;

    /**
     * send jumps eight from self_infomation_collection_list at 2131822442 to 2131822450. send and
     * its send_ variants run to send_verify_code at 2131822456, and sended and sending come after
     * them because '_' sorts before 'e'.
     */
    public static final int send = 2131822450;

    public static final int send_failed = 2131822451;

    public static final int send_failed_file_not_exists = 2131822452;

    public static final int send_product_info = 2131822453;

    public static final int send_request = 2131822454;

    public static final int send_two_mins = 2131822455;

    public static final int send_verify_code = 2131822456;

    public static final int sended = 2131822457;

    public static final int sending = 2131822458;

    public static final int serious_theme = 2131822459;

    public static final int session_end = 2131822460;

    public static final int session_timeout = 2131822461;

    public static final int set_in_blacklist = 2131822462;

    public static final int setting = 2131822463;

    public static final int setting_fail = 2131822464;

    public static final int setting_success = 2131822465;

    /**
     * The five several_*_ago fields run from 2131822466 to 2131822470 in the name order days,
     * hours, minutes, month, year, so their value order is alphabetical and not by unit length.
     */
    public static final int several_days_ago = 2131822466;

    public static final int several_hours_ago = 2131822467;

    public static final int several_minutes_ago = 2131822468;

    public static final int several_month_ago = 2131822469;

    public static final int several_year_ago = 2131822470;

    /**
     * The share_dialog_ fields start at 2131822475, five above several_year_ago, and take eight
     * consecutive values to 2131822482.
     */
    public static final int share_dialog_fuzhilianjie = 2131822475;

    public static final int share_dialog_kongjian = 2131822476;

    public static final int share_dialog_pengyouquan = 2131822477;

    public static final int share_dialog_poster = 2131822478;

    public static final int share_dialog_qq = 2131822479;

    public static final int share_dialog_title = 2131822480;

    public static final int share_dialog_weibo = 2131822481;

    public static final int share_dialog_weixin = 2131822482;

    public static final int someone_has_read = 2131822485;

    public static final int someone_have_read = 2131822486;

    public static final int someone_unread = 2131822487;

    public static final int start_call = 2131822490;

    public static final int start_conversation = 2131822491;

    public static final int start_group_call = 2131822492;

    /**
     * status_bar_notification_info_overflow jumps eight from start_group_call at 2131822492 to
     * 2131822500.
     */
    public static final int status_bar_notification_info_overflow = 2131822500;

    public static final int stop_call_tip = 2131822501;

    public static final int stop_group_call = 2131822502;

    public static final int stop_live = 2131822503;

    public static final int style_classic = 2131822504;

    public static final int style_minimalist = 2131822505;

    public static final int submit_the_evaluation = 2131822506;

    public static final int success = 2131822507;

    public static final int suggest = 2131822508;

    /**
     * sure at 2131822510 skips 2131822509 after suggest, and system_version skips two more values
     * to land on 2131822513.
     */
    public static final int sure = 2131822510;

    public static final int system_version = 2131822513;

    public static final int tab_community_tab_text = 2131822514;

    public static final int tab_contact_tab_text = 2131822515;

    public static final int tab_conversation_tab_text = 2131822516;

    public static final int tab_profile_tab_text = 2131822517;

    /**
     * tag_home_tab_vo jumps to 2131822521, four above tab_profile_tab_text at 2131822517.
     */
    public static final int tag_home_tab_vo = 2131822521;

    public static final int tap_capture = 2131822522;

    public static final int tap_tips = 2131822523;

    public static final int tap_video = 2131822524;

    public static final int test_custom_action = 2131822525;

    public static final int test_custom_message = 2131822526;

    public static final int test_excluded_from_unread_count_action = 2131822527;

    public static final int third_part_shared_list = 2131822530;

    public static final int timcommon_no_support_msg = 2131822531;

    public static final int tips_empty_group_member = 2131822533;

    public static final int tips_empty_group_type = 2131822534;

    public static final int titlebar_back = 2131822535;

    public static final int titlebar_cancle = 2131822536;

    public static final int titlebar_close = 2131822537;

    public static final int titlebar_mutiselect = 2131822538;

    public static final int to_expand_hint = 2131822540;

    public static final int to_shrink_hint = 2131822541;

    /**
     * toast_uid_illegal at 2131822543 is two above to_shrink_hint, and translate_action is two
     * above it at 2131822545. to_expand_hint and to_shrink_hint precede toast_uid_illegal because
     * '_' sorts before 'a'.
     */
    public static final int toast_uid_illegal = 2131822543;

    public static final int translate_action = 2131822545;

    public static final int translation_support = 2131822546;

    public static final int translation_target_language = 2131822547;

    public static final int typing = 2131822548;

    public static final int ui_at_all = 2131822549;

    public static final int ui_at_all_me = 2131822550;

    public static final int ui_at_me = 2131822551;

    public static final int uilib_video_play_error = 2131822552;

    public static final int un_download = 2131822553;

    /**
     * unknow_error, spelled as it stands, is 2131822555, two above un_download. un_download comes
     * first because '_' sorts before 'k'.
     */
    public static final int unknow_error = 2131822555;

    public static final int unread = 2131822556;

    public static final int up_cancle_send = 2131822557;

    public static final int upgrade_sure = 2131822558;

    public static final int user_id = 2131822559;

    /**
     * verification_code jumps from user_id at 2131822559 to 2131822565.
     */
    public static final int verification_code = 2131822565;

    public static final int verify_code_fail = 2131822566;

    public static final int video = 2131822567;

    public static final int video_delete_tip = 2131822568;

    public static final int video_extra = 2131822569;

    public static final int view_detail = 2131822573;

    public static final int view_original_image = 2131822575;

    public static final int voice_play_tip = 2131822577;

    public static final int wait_agree_friend = 2131822578;

    public static final int wait_tip = 2131822579;

    /**
     * The webcontainer_ fields run from 2131822583 to 2131822585 after wait_tip at 2131822579, and
     * welcome_tip then jumps to 2131822589.
     */
    public static final int webcontainer_cancel = 2131822583;

    public static final int webcontainer_confirm = 2131822584;

    public static final int webcontainer_tip = 2131822585;

    public static final int welcome_tip = 2131822589;

    public static final int wifi_change_tip = 2131822590;

    /**
     * Blank final given 2131822591 in the static block, one above wifi_change_tip. The zz_ fields
     * that follow resume inline at 2131822600.
     */
    public static final int you_app;

    /**
     * The six zz_ fields hold 2131822600 to 2131822605 without a gap. They come last because 'z'
     * is the highest first character of any name here.
     */
    public static final int zz_generate_share_poster_fail = 2131822600;

    public static final int zz_leave_tip_content = 2131822601;

    public static final int zz_place_holder_empty_data = 2131822602;

    public static final int zz_place_holder_error_data = 2131822603;

    public static final int zz_place_holder_loading_data = 2131822604;

    /**
     * zz_share_poster_fail at 2131822605 is the highest value declared, 2061 above TUIEmoji666, so
     * the 1452 fields span 2062 possible values. It is 15661042 below Integer.MAX_VALUE, so int
     * arithmetic that adds more than that to it overflows to a negative number.
     */
    public static final int zz_share_poster_fail = 2131822605;

    static {
        // This block runs once, when the class is initialized, after the constant variables above
        // already hold their values. It assigns the ten blank finals in their declaration order.
        // Java's definite assignment rules require each blank static final to be assigned exactly
        // once here; leaving one unassigned or assigning it twice does not compile.
        demo_permission_camera_dialog_alert = 2131821547;
        demo_permission_camera_reason = 2131821548;
        demo_permission_camera_reason_title = 2131821549;
        // The mic trio gets 2131821550 to 2131821552 on these three lines, continuing directly
        // from the camera trio's 2131821547 to 2131821549.
        demo_permission_mic_dialog_alert = 2131821550;
        demo_permission_mic_reason = 2131821551;
        demo_permission_mic_reason_title = 2131821552;
        // Until this line runs, expired_login_tip reads as 0, the default for int. Nothing in this
        // class reads it earlier, and other threads wait for initialization to finish, so outside
        // code sees only 2131821662.
        expired_login_tip = 2131821662;
        // low_version is set to 2131821936 here. No other statement in this class writes it, so
        // that value holds for the life of the class.
        low_version = 2131821936;
        repeat_login_tip = 2131822393;
        // you_app gets 2131822591 in the last assignment. Once this block completes,
        // initialization of the class is done and all ten blank finals are fixed.
        you_app = 2131822591;
    }
}
