/*
 * Defines immutable toast appearance values: callers set a Builder's public fields, then build()
 * copies them into final fields of a new ToastStyle. The static initializer creates a fixed set of
 * presets, several of which are the same object under more than one name. Presets with identical
 * fields can be told apart only by reference. toString prints the stored fields mixed with
 * constant placeholders for attributes this class does not hold.
 */
package app.toast;

import android.view.Gravity;
import android.widget.ImageView;

import app.analytics.AppUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ToastStyle {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ToastStyle redStyle;
   @Deprecated
   public static final ToastStyle defaultStyle;
   public static final ToastStyle blueStyle;
   public static final ToastStyle plainBlueStyle;
   @Deprecated
   public static final ToastStyle legacyStyle;
   public static final ToastStyle basicBlueStyle;
   public static final ToastStyle simpleBlueStyle;
   public static final ToastStyle tertiaryStyle;
   public static final ToastStyle successStyle;
   public static final ToastStyle secondaryStyle;
   public static final ToastStyle quaternaryStyle;
   public static final ToastStyle fallbackStyle;
   /** Names the business screens give the presets: error (alert icon), success, plain tip, default. */
   public static final ToastStyle ERROR;
   public static final ToastStyle ALERT;
   public static final ToastStyle SECONDARY;
   public static final ToastStyle LEGACY;
   public static final ToastStyle RED;
   public static final ToastStyle SUCCESS;
   public static final ToastStyle TIP;
   public static final ToastStyle DEFAULT;
   /**
    * The style shares the configuration object the builder held, and each preset here leaves it at
    * ToastConfig.DEFAULT.
    */
   public final ToastConfig configuration;
   public final int backgroundColorResId;
   public final int textColorResId;
   public final int textColorValue;
   public final int heightInPixels;
   public final int widthInPixels;
   public final int gravity;
   public final ImageView.ScaleType imageScaleType;
   public final int paddingInPixels;
   public final int backgroundColorValue;

   static {
      Builder redBuilder = new Builder();
      // Only the color value is set, so backgroundColorResId keeps the builder default of
      // holo_blue_light. Both are stored, and this class does not decide which one a toast uses.
      redBuilder.backgroundColorValue = -48060;
      redStyle = redBuilder.build();
      // The green style is the success style (ToastUtils shows it with the success icon).
      Builder greenBuilder = new Builder();
      greenBuilder.backgroundColorValue = -6697984;
      tertiaryStyle = greenBuilder.build();
      successStyle = tertiaryStyle;
      Builder defaultBuilder = new Builder();
      defaultBuilder.backgroundColorValue = -13388315;
      defaultStyle = defaultBuilder.build();
      // defaultStyle and the five blue presets get the same background value and defaults, yet
      // each build() returns a new instance. ToastStyle does not override equals, so == and equals
      // both treat them as different.
      Builder blueBuilder = new Builder();
      blueBuilder.backgroundColorValue = -13388315;
      blueStyle = blueBuilder.build();
      Builder plainBlueBuilder = new Builder();
      plainBlueBuilder.backgroundColorValue = -13388315;
      plainBlueStyle = plainBlueBuilder.build();
      Builder legacyBuilder = new Builder();
      legacyBuilder.backgroundColorValue = -13388315;
      legacyStyle = legacyBuilder.build();
      Builder basicBlueBuilder = new Builder();
      basicBlueBuilder.backgroundColorValue = -13388315;
      basicBlueStyle = basicBlueBuilder.build();
      Builder simpleBlueBuilder = new Builder();
      simpleBlueBuilder.backgroundColorValue = -13388315;
      simpleBlueStyle = simpleBlueBuilder.build();
      // ToastUtils tells these apart by reference: no icon, the network-failure icon, the badge.
      secondaryStyle = new Builder().build();
      quaternaryStyle = new Builder().build();
      fallbackStyle = new Builder().build();
      // ERROR, ALERT and RED are all redStyle; SECONDARY and TIP are both secondaryStyle; LEGACY
      // is fallbackStyle, not legacyStyle; DEFAULT is the deprecated defaultStyle.
      ERROR = redStyle;
      ALERT = redStyle;
      SECONDARY = secondaryStyle;
      LEGACY = fallbackStyle;
      RED = redStyle;
      SUCCESS = successStyle;
      TIP = secondaryStyle;
      DEFAULT = defaultStyle;
   }

   /**
    * Private, so build() is the only way to make an instance. The int fields are copied, so
    * changing the builder afterwards leaves this style unchanged, while configuration and
    * imageScaleType are shared references.
    */
   private ToastStyle(ToastStyle.Builder builder) {
      this.configuration = builder.configuration;
      this.backgroundColorResId = builder.backgroundColorResId;
      this.textColorResId = builder.textColorResId;
      this.textColorValue = builder.textColorValue;
      this.heightInPixels = builder.heightInPixels;
      this.widthInPixels = builder.widthInPixels;
      this.gravity = builder.gravity;
      this.imageScaleType = builder.imageScaleType;
      this.paddingInPixels = builder.paddingInPixels;
      this.backgroundColorValue = builder.backgroundColorValue;
   }

   @Override
   public String toString() {
      // A supported patch result replaces the whole string built below.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29294, new Class[0], String.class);
      if (result.isSupported) {
         return (String)result.result;
      }
      StringBuilder builder = AppUtils.newBuilderFromString("Style{configuration=");
      builder.append(this.configuration);
      builder.append(", backgroundColorResourceId=");
      // Each helper call receives the field value, the next label, a constant 0 in the resource-id
      // slot and the label after it.
      AppUtils.appendIntStringIntString(builder, this.backgroundColorResId, ", backgroundDrawableResourceId=", 0, ", backgroundColorValue=");
      builder.append(this.backgroundColorValue);
      // The tile, image, text size, shadow, appearance and font entries are constants, not fields,
      // so they print the same for every style.
      builder.append(", isTileEnabled=");
      builder.append(false);
      builder.append(", textColorResourceId=");
      builder.append(this.textColorResId);
      builder.append(", textColorValue=");
      builder.append(this.textColorValue);
      builder.append(", heightInPixels=");
      AppUtils.appendIntStringIntString(builder, this.heightInPixels, ", heightDimensionResId=", 0, ", widthInPixels=");
      AppUtils.appendIntStringIntString(builder, this.widthInPixels, ", widthDimensionResId=", 0, ", gravity=");
      builder.append(this.gravity);
      builder.append(", imageDrawable=");
      // Appending a null reference writes the four characters null into the output.
      builder.append((Object)null);
      builder.append(", imageResId=");
      builder.append(0);
      builder.append(", imageScaleType=");
      builder.append(this.imageScaleType);
      builder.append(", textSize=");
      builder.append(0);
      builder.append(", textShadowColorResId=");
      builder.append(0);
      builder.append(", textShadowRadius=");
      builder.append(0.0F);
      builder.append(", textShadowDy=");
      builder.append(0.0F);
      builder.append(", textShadowDx=");
      builder.append(0.0F);
      builder.append(", textAppearanceResId=");
      builder.append(0);
      builder.append(", paddingInPixels=");
      AppUtils.appendIntStringIntString(builder, this.paddingInPixels, ", paddingDimensionResId=", 0, ", fontName=");
      return builder.append((String)null).append(", fontNameResId=").append(0).append('}').toString();
   }

   /**
    * Fields are public and set directly before build(). One builder can be built several times,
    * each call yielding a separate style.
    */
   public static class Builder {
      public static ChangeQuickRedirect changeQuickRedirect;
      public ToastConfig configuration;
      public int backgroundColorResId;
      public int backgroundColorValue;
      public int gravity;
      public int heightInPixels;
      public ImageView.ScaleType imageScaleType;
      public int paddingInPixels;
      public int textColorResId;
      public int textColorValue;
      public int widthInPixels;

      public Builder() {
         this.configuration = ToastConfig.DEFAULT;
         // Defaults: -2 and -1 match ViewGroup.LayoutParams WRAP_CONTENT and MATCH_PARENT. Both
         // color values start at -1.
         this.paddingInPixels = 10;
         // A color resource and a color value are both kept for background and text. These
         // resource defaults stay in place for presets that set only backgroundColorValue.
         this.backgroundColorResId = android.R.color.holo_blue_light;
         this.backgroundColorValue = -1;
         this.textColorResId = android.R.color.white;
         this.textColorValue = -1;
         this.heightInPixels = -2;
         this.widthInPixels = -1;
         this.gravity = Gravity.CENTER;
         this.imageScaleType = ImageView.ScaleType.FIT_XY;
      }

      public ToastStyle build() {
         // If the patch proxy handles the call, its result is returned; otherwise the new style
         // snapshots the builder's current field values.
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29295, new Class[0], ToastStyle.class);
         return result.isSupported ? (ToastStyle)result.result : new ToastStyle(this);
      }
   }
}
