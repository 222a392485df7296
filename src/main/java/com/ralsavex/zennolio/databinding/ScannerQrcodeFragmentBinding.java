/*
 * Binds the scanner_qrcode_fragment layout, whose top view is a RelativeLayout, to twelve public
 * fields. bind searches for eleven of them by id in a fixed order and takes the root view itself
 * as the contains field, so only child views can be reported missing. The first absent id ends the
 * search with a NullPointerException naming it. inflate turns the layout into a tree and passes it
 * to bind, and getRoot returns the root. Each public method first asks PatchProxy.proxy for a
 * result and returns it when isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.zxing.QRCodeFinderView;

public final class ScannerQrcodeFragmentBinding implements ViewBinding {
  /**
   * Static field read by each proxy call in this class and never assigned by it; all instances
   * share it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The exact view bind was given; it is also stored in contains and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout contains;

  @NonNull
  public final EditText etText;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final AppCompatTextView qrcodeScannerAlbum;

  @NonNull
  public final AppCompatImageView qrcodeScannerBack;

  @NonNull
  public final AppCompatImageView qrcodeScannerFlashLight;

  @NonNull
  public final SurfaceView qrcodeScannerPreview;

  @NonNull
  public final QRCodeFinderView qrcodeScannerViewfinder;

  @NonNull
  public final AppCompatTextView scanDescTip;

  @NonNull
  public final FrameLayout scanQrcodeCenterLayout;

  @NonNull
  public final AppCompatTextView scanTitleTip;

  private ScannerQrcodeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull RelativeLayout contains, @NonNull EditText etText, @NonNull LinearLayout llInput,
      @NonNull AppCompatTextView qrcodeScannerAlbum,
      @NonNull AppCompatImageView qrcodeScannerBack,
      @NonNull AppCompatImageView qrcodeScannerFlashLight,
      @NonNull SurfaceView qrcodeScannerPreview,
      @NonNull QRCodeFinderView qrcodeScannerViewfinder, @NonNull AppCompatTextView scanDescTip,
      @NonNull FrameLayout scanQrcodeCenterLayout, @NonNull AppCompatTextView scanTitleTip) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.contains = contains;
    this.etText = etText;
    this.llInput = llInput;
    this.qrcodeScannerAlbum = qrcodeScannerAlbum;
    this.qrcodeScannerBack = qrcodeScannerBack;
    this.qrcodeScannerFlashLight = qrcodeScannerFlashLight;
    this.qrcodeScannerPreview = qrcodeScannerPreview;
    this.qrcodeScannerViewfinder = qrcodeScannerViewfinder;
    this.scanDescTip = scanDescTip;
    this.scanQrcodeCenterLayout = scanQrcodeCenterLayout;
    this.scanTitleTip = scanTitleTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // A supported proxy result replaces rootView and is cast to RelativeLayout, so it has to be
    // one.
    PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,16217,new Class[0],View.class);
    if (result.isSupported){
      return (RelativeLayout) result.result;
    }
    return rootView;
  }

  @NonNull
  public static ScannerQrcodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,16214,new Class[]{LayoutInflater.class},ScannerQrcodeFragmentBinding.class);
    if (result.isSupported){
      return (ScannerQrcodeFragmentBinding) result.result;
    }
    // Delegates with a null parent and attachToParent false, so the returned tree is not attached
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerQrcodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handed to the proxy as a Byte, 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,16215,new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE},ScannerQrcodeFragmentBinding.class);
    if (result.isSupported){
      return (ScannerQrcodeFragmentBinding) result.result;
    }
    // Inflating with attach set to false lets a non-null parent supply layout parameters without
    // adding the view; the add happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.scanner_qrcode_fragment, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but has to be non-null whenever attachToParent is
      // true, or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerQrcodeFragmentBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,16216,new Class[]{View.class},ScannerQrcodeFragmentBinding.class);
    if (result.isSupported){
      return (ScannerQrcodeFragmentBinding) result.result;
    }
    // Assigned just before each lookup so that, on a break, it carries the id that came back null.
    int id;
    // Lookups stop at the first null. For example, if btn_ok, et_text and ll_input are found but
    // qrcode_scanner_album is absent, the block breaks there and the seven ids after it are never
    // searched.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // contains is not looked up: it is the root cast to RelativeLayout. A root of another type
      // throws ClassCastException here, after btn_ok has been found, and id is left on btn_ok's
      // id.
      RelativeLayout contains = (RelativeLayout) rootView;

      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.qrcode_scanner_album;
      AppCompatTextView qrcodeScannerAlbum = rootView.findViewById(id);
      if (qrcodeScannerAlbum == null) {
        break missingId;
      }

      id = R.id.qrcode_scanner_back;
      AppCompatImageView qrcodeScannerBack = rootView.findViewById(id);
      if (qrcodeScannerBack == null) {
        break missingId;
      }

      id = R.id.qrcode_scanner_flash_light;
      AppCompatImageView qrcodeScannerFlashLight = rootView.findViewById(id);
      if (qrcodeScannerFlashLight == null) {
        break missingId;
      }

      id = R.id.qrcode_scanner_preview;
      SurfaceView qrcodeScannerPreview = rootView.findViewById(id);
      if (qrcodeScannerPreview == null) {
        break missingId;
      }

      id = R.id.qrcode_scanner_viewfinder;
      QRCodeFinderView qrcodeScannerViewfinder = rootView.findViewById(id);
      if (qrcodeScannerViewfinder == null) {
        break missingId;
      }

      id = R.id.scan_desc_tip;
      AppCompatTextView scanDescTip = rootView.findViewById(id);
      if (scanDescTip == null) {
        break missingId;
      }

      id = R.id.scan_qrcode_center_layout;
      FrameLayout scanQrcodeCenterLayout = rootView.findViewById(id);
      if (scanQrcodeCenterLayout == null) {
        break missingId;
      }

      id = R.id.scan_title_tip;
      AppCompatTextView scanTitleTip = rootView.findViewById(id);
      if (scanTitleTip == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView and contains receive the same
      // object.
      return new ScannerQrcodeFragmentBinding((RelativeLayout) rootView, btnOk, contains, etText,
          llInput, qrcodeScannerAlbum, qrcodeScannerBack, qrcodeScannerFlashLight,
          qrcodeScannerPreview, qrcodeScannerViewfinder, scanDescTip, scanQrcodeCenterLayout,
          scanTitleTip);
    }
    // getResourceName returns the name as package:id/entry, so a missing scan_title_tip yields a
    // message ending in :id/scan_title_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
