/*
 * Shows a dialog of eleven language rows, each with a tick icon, and lets the user change the app
 * language by tapping a row. The overridden hooks split setup: getResLayoutId names the layout,
 * initView binds the eleven icons, and initOther attaches row listeners and ticks the row matching
 * the code LanguageManager has saved. A tap in onClick ticks the tapped row, passes its code and
 * an Intent for HomeActivity to LanguageManager.setLanguageAndRestart, dismisses the dialog, then
 * calls RegionManager. Each of the eleven private setters gives exactly one icon the select image
 * tinted with colorPrimary and the other ten the disselect image.
 */
package com.torneria.freecall.supplement;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.R;
import com.bribeza.base.DestGatherRecovery.LanguageManager;
import com.torneria.freecall.base.PickSpecialBaselines.RegionManager;
import com.torneria.freecall.base.widget.dialog.base.CommonBaseAnimationDialog;
import com.torneria.freecall.home.HomeActivity;

/**
 * 语言弹窗
 */

public class SettingLanguageDialog extends CommonBaseAnimationDialog implements View.OnClickListener {
    /**
     * Package-private, so only classes in this package can construct it; setCancelable(true) lets
     * the back key cancel the dialog without a choice, so no language code is passed on.
     */
    SettingLanguageDialog(FragmentActivity activity) {
        super(activity);
        setCancelable(true);
    }

    /**
     * One tick icon per language row; every setter writes all eleven, so adding a language means a
     * field here, a binding in initView, a listener and case in initOther, a case in onClick and a
     * line in every setter.
     */
    private ImageView mImgLangEn;
    private ImageView mImgLangAr;
    private ImageView mImgLangEs;
    private ImageView mImgLangFa;
    private ImageView mImgLangFr;
    private ImageView mImgLangIn;
    private ImageView mImgLangPt;
    private ImageView mImgLangRu;
    private ImageView mImgLangTh;
    private ImageView mImgLangRCN;
    private ImageView mImgLangRTW;

    /**
     * Hands the rl_root view of the inflated layout to the base class as this dialog's root view.
     */
    @Override
    public View getRootView() {
        return findViewById(R.id.rl_root);
    }

    /**
     * Binds only the icons; the rows get their listeners in initOther. The setters dereference
     * these fields, so this must have run before initOther or any click, or they throw
     * NullPointerException.
     */
    @Override
    public void initView() {
        mImgLangEn = (ImageView) findViewById(R.id.iv_en_language);
        mImgLangAr = (ImageView) findViewById(R.id.iv_ar_language);
        mImgLangEs = (ImageView) findViewById(R.id.iv_es_language);
        mImgLangFa = (ImageView) findViewById(R.id.iv_fa_language);
        mImgLangFr = (ImageView) findViewById(R.id.iv_fr_language);
        mImgLangIn = (ImageView) findViewById(R.id.iv_in_language);
        mImgLangPt = (ImageView) findViewById(R.id.iv_pt_language);
        mImgLangRu = (ImageView) findViewById(R.id.iv_ru_language);
        mImgLangTh = (ImageView) findViewById(R.id.iv_th_language);
        mImgLangRCN = (ImageView) findViewById(R.id.iv_rcn_language);
        mImgLangRTW = (ImageView) findViewById(R.id.iv_rtw_language);
    }

    /**
     * Registers this dialog as listener on the row containers (rl_*), not on the icons, so a tap
     * anywhere in a row reaches onClick.
     */
    @Override
    public void initOther() {
        findViewById(R.id.rl_en_language).setOnClickListener(this);
        findViewById(R.id.rl_ar_language).setOnClickListener(this);
        findViewById(R.id.rl_es_language).setOnClickListener(this);
        findViewById(R.id.rl_fa_language).setOnClickListener(this);
        findViewById(R.id.rl_fr_language).setOnClickListener(this);
        findViewById(R.id.rl_in_language).setOnClickListener(this);
        findViewById(R.id.rl_pt_language).setOnClickListener(this);
        findViewById(R.id.rl_ru_language).setOnClickListener(this);
        findViewById(R.id.rl_th_language).setOnClickListener(this);
        findViewById(R.id.rl_rcn_language).setOnClickListener(this);
        findViewById(R.id.rl_rtw_language).setOnClickListener(this);
        // A switch on a String compares with equals and throws NullPointerException on null, so
        // getSavedLanguage must return a non-null code here.
        String currentLanguage = LanguageManager.getSavedLanguage();
            // Matching is exact and case-sensitive: "zh-TW" reaches setRTWVisible, while "zh-tw"
            // falls to the default and ticks English.
            switch (currentLanguage) {
                case "en":
                    setEnVisible();
                    break;
                case "ar":
                    setArVisible();
                    break;
                case "es":
                    setEsVisible();
                    break;
                case "fa":
                    setFaVisible();
                    break;
                case "fr":
                    setFrVisible();
                    break;
                case "in":
                    setInVisible();
                    break;
                case "pt":
                    setPtVisible();
                    break;
                case "ru":
                    setRuVisible();
                    break;
                case "th":
                    setThVisible();
                    break;
                case "zh-CN":
                    setRCNVisible();
                    break;
                case "zh-TW":
                    setRTWVisible();
                    break;
                // Any saved code outside the eleven, such as "de", ticks English; nothing is
                // written back, so the stored code stays as it was.
                default:
                    setEnVisible();
                    break;
            }
    }

    /**
     * The layout must contain rl_root and every rl_*_language and iv_*_language id used here, or
     * findViewById returns null and the later calls fail.
     */
    @Override
    public int getResLayoutId() {
        return R.layout.dialog_setting_language;
    }

    /**
     * Runs on the main thread for taps on any of the eleven rows registered in initOther.
     */
    @Override
    public void onClick(View v) {
        // Built on every click, even for an unmatched id, but only passed on by the matched case.
        Intent intent = new Intent(mActivity, HomeActivity.class);
        // Each case takes the same three steps: tick the row, hand its code, mActivity and the
        // Intent to setLanguageAndRestart, then dismiss. Example: tapping rl_fa_language calls
        // setFaVisible, passes "fa" and closes the dialog. Tapping the row that is already ticked
        // still makes the call.
        switch (v.getId()) {
            case R.id.rl_en_language:
                // Ticking first means the icons already show the new choice before the language
                // call and the dismiss.
                setEnVisible();
                LanguageManager.setLanguageAndRestart(mActivity, "en", intent);
                dismiss();
                break;
            case R.id.rl_ar_language:
                setArVisible();
                LanguageManager.setLanguageAndRestart(mActivity, "ar", intent);
                dismiss();
                break;
            case R.id.rl_es_language:
                setEsVisible();
                LanguageManager.setLanguageAndRestart(mActivity, "es", intent);
                dismiss();
                break;
            case R.id.rl_fa_language:
                setFaVisible();
                LanguageManager.setLanguageAndRestart(mActivity, "fa", intent);
                dismiss();
                break;
            case R.id.rl_fr_language:
                setFrVisible();
                LanguageManager.setLanguageAndRestart(mActivity, "fr", intent);
                dismiss();
                break;
            case R.id.rl_in_language:
                setInVisible();
                LanguageManager.setLanguageAndRestart(mActivity, "in", intent);
                dismiss();
                break;
            case R.id.rl_pt_language:
                setPtVisible();
                LanguageManager.setLanguageAndRestart(mActivity, "pt", intent);
                dismiss();
                break;
            case R.id.rl_ru_language:
                setRuVisible();
                LanguageManager.setLanguageAndRestart(mActivity, "ru", intent);
                dismiss();
                break;
            case R.id.rl_th_language:
                setThVisible();
                LanguageManager.setLanguageAndRestart(mActivity, "th", intent);
                dismiss();
                break;
            case R.id.rl_rcn_language:
                setRCNVisible();
                // The codes passed here match the case labels in initOther, so a later initOther
                // after this call would tick the same row, assuming LanguageManager stores the
                // code unchanged.
                LanguageManager.setLanguageAndRestart(mActivity, "zh-CN", intent);
                dismiss();
                break;
            case R.id.rl_rtw_language:
                setRTWVisible();
                LanguageManager.setLanguageAndRestart(mActivity, "zh-TW", intent);
                dismiss();
                break;
            // Any other view id leaves the language and the dialog as they are, yet still reaches
            // the RegionManager call below.
            default:
                break;
        }
        // Runs after the switch on every click, matched or not, and after dismiss in the matched
        // cases; it is given the dialog's getContext(), not mActivity.
        RegionManager.NibMinderDecoration(getContext()).EulerProductPredicates(true);

    }

    /**
     * Ticks English only; used for a saved "en", for the default case of initOther and for a tap
     * on rl_en_language.
     */
    private void setEnVisible() {
        mImgLangEn.setImageResource(R.mipmap.ic_language_select);
        // Resources.getColor reads the colorPrimary resource; SRC_IN keeps the icon's shape from
        // its alpha and fills it with that one color, so only the ticked icon is recolored here.
        mImgLangEn.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        // The remaining ten icons get the disselect image so at most one row shows as ticked after
        // this call.
        mImgLangAr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangEs.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFa.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangIn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangPt.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRu.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangTh.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRCN.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRTW.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks "ar" only; reached from a saved "ar" in initOther or a tap on rl_ar_language.
     */
    private void setArVisible() {
        mImgLangEn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangAr.setImageResource(R.mipmap.ic_language_select);
        // Same tint as in setEnVisible, applied to the Ar icon after its image is set to select.
        mImgLangAr.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangEs.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFa.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangIn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangPt.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRu.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangTh.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRCN.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRTW.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks "es" only, using the same select, tint and disselect steps as the other setters.
     */
    private void setEsVisible() {
        mImgLangEn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangAr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangEs.setImageResource(R.mipmap.ic_language_select);
        mImgLangEs.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangFa.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangIn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangPt.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRu.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangTh.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRCN.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRTW.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks "fa" only; the onClick case for rl_fa_language calls this before passing "fa" on.
     */
    private void setFaVisible() {
        mImgLangEn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangAr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangEs.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFa.setImageResource(R.mipmap.ic_language_select);
        mImgLangFa.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangFr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangIn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangPt.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRu.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangTh.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRCN.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRTW.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks "fr" only; called from initOther for a saved "fr" and from onClick for rl_fr_language.
     */
    private void setFrVisible() {
        mImgLangEn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangAr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangEs.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFa.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFr.setImageResource(R.mipmap.ic_language_select);
        mImgLangFr.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangIn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangPt.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRu.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangTh.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRCN.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRTW.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks the row whose code is "in", matching the "in" case labels in both switches.
     */
    private void setInVisible() {
        mImgLangEn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangAr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangEs.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFa.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangIn.setImageResource(R.mipmap.ic_language_select);
        mImgLangIn.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangPt.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRu.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangTh.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRCN.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRTW.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks "pt" only; the ten other icons get the disselect image.
     */
    private void setPtVisible() {
        mImgLangEn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangAr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangEs.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFa.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangIn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangPt.setImageResource(R.mipmap.ic_language_select);
        mImgLangPt.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangRu.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangTh.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRCN.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRTW.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks "ru" only, with the same select image and colorPrimary tint on mImgLangRu.
     */
    private void setRuVisible() {
        mImgLangEn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangAr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangEs.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFa.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangIn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangPt.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRu.setImageResource(R.mipmap.ic_language_select);
        mImgLangRu.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangTh.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRCN.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRTW.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks "th" only; reached from a saved "th" or a tap on rl_th_language.
     */
    private void setThVisible() {
        mImgLangEn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangAr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangEs.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFa.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangIn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangPt.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRu.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangTh.setImageResource(R.mipmap.ic_language_select);
        mImgLangTh.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangRCN.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRTW.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks the rl_rcn row, which both switches tie to the code "zh-CN".
     */
    private void setRCNVisible() {
        mImgLangEn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangAr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangEs.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFa.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangIn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangPt.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRu.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangTh.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRCN.setImageResource(R.mipmap.ic_language_select);
        mImgLangRCN.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        mImgLangRTW.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks the rl_rtw row, tied to the code "zh-TW". Example: a saved "zh-TW" lands here, leaving
     * mImgLangRTW with the tinted select image and the other ten with disselect.
     */
    private void setRTWVisible() {
        mImgLangEn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangAr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangEs.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFa.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangFr.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangIn.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangPt.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRu.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangTh.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRCN.setImageResource(R.mipmap.ic_language_disselect);
        mImgLangRTW.setImageResource(R.mipmap.ic_language_select);
        // Tinted last, after its image is set to select, the same order every setter uses for its
        // ticked icon.
        mImgLangRTW.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }


}
