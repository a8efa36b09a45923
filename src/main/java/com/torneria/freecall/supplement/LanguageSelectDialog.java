/*
 * Shows a cancelable language picker in which each of eleven rows pairs a clickable row view with
 * a tick ImageView. findViews caches the tick views. bindEvents then makes this dialog the click
 * listener for every row and ticks the row that matches LanguageManager's saved code. A tap runs
 * the matching select method to redraw the ticks, passes the code and a HomeActivity Intent to
 * LanguageManager.setLanguageAndRestart, and dismisses the dialog. The select methods read the
 * icon fields, so findViews must run before bindEvents or any click.
 */
package com.torneria.freecall.supplement;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.dialog.common.BaseDialog;
import com.bribeza.base.DestGatherRecovery.LanguageManager;
import com.torneria.freecall.base.PickSpecialBaselines.RegionManager;
import com.torneria.freecall.home.HomeActivity;

/**
 * This dialog lists eleven languages, and each row has its own tick icon. Tapping a row ticks it,
 * passes its code and a HomeActivity Intent to LanguageManager.setLanguageAndRestart, and closes the dialog.
 * Adding a language needs a field, a lookup in initViews, a line in every select method, and a
 * case in both switches.
 */
public class LanguageSelectDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Tick icon for the "en" row, looked up from iv_en_language in findViews. All eleven icon
     * fields stay null until that lookup runs, and every select method dereferences all of them.
     */
    private ImageView enLanguageIcon;
    private ImageView arLanguageIcon;
    private ImageView esLanguageIcon;
    private ImageView faLanguageIcon;
    private ImageView frLanguageIcon;
    private ImageView inLanguageIcon;
    private ImageView ptLanguageIcon;
    private ImageView ruLanguageIcon;
    private ImageView thLanguageIcon;
    /**
     * The two Chinese icons use the ids iv_rcn_language and iv_rtw_language, which are not built
     * from their language codes. They are tied to "zh-CN" and "zh-TW" only through findViews and
     * the two switches.
     */
    private ImageView zhCnLanguageIcon;
    private ImageView zhTwLanguageIcon;

    /**
     * Package-private, so only code in the supplement package can build this dialog. The activity
     * passed in is later used in onClick as the Context for the HomeActivity Intent and for
     * setLanguageAndRestart.
     */
    LanguageSelectDialog(FragmentActivity activity) {
        super(activity);
        // Because the dialog is cancelable, the back key can close it without a choice. In that
        // case onClick never runs and no restart is requested.
        setCancelable(true);
    }

    /**
     * Sets all eleven icons so that only the "zh-CN" row shows ic_language_select and the other
     * ten show ic_language_disselect. Calling it twice gives the same images.
     */
    private void selectZhCnLanguage() {
        enLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        arLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        esLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        faLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        frLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        inLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ptLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ruLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        thLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhCnLanguageIcon.setImageResource(R.mipmap.ic_language_select);
        // SRC_IN keeps the icon's alpha shape and fills it with colorPrimary. Within a select
        // method, only the selected icon receives a setColorFilter call.
        zhCnLanguageIcon.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        zhTwLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Same pattern as the other select methods, ticking the "zh-TW" row. It is reached from the
     * rl_rtw_language click case and from the "zh-TW" saved-code case.
     */
    private void selectZhTwLanguage() {
        enLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        arLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        esLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        faLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        frLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        inLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ptLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ruLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        thLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhCnLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhTwLanguageIcon.setImageResource(R.mipmap.ic_language_select);
        zhTwLanguageIcon.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Ticks the "ru" row and gives the other ten icons the unselected image.
     */
    private void selectRuLanguage() {
        enLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        arLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        esLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        faLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        frLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        inLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ptLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ruLanguageIcon.setImageResource(R.mipmap.ic_language_select);
        ruLanguageIcon.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        thLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhCnLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhTwLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks the "th" row and gives the other ten icons the unselected image.
     */
    private void selectThLanguage() {
        enLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        arLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        esLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        faLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        frLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        inLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ptLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ruLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        thLanguageIcon.setImageResource(R.mipmap.ic_language_select);
        thLanguageIcon.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        zhCnLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhTwLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks the "ar" row. It is called from the "ar" case in bindEvents and from the
     * rl_ar_language case in onClick.
     */
    private void selectArLanguage() {
        enLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        arLanguageIcon.setImageResource(R.mipmap.ic_language_select);
        arLanguageIcon.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        esLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        faLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        frLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        inLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ptLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ruLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        thLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhCnLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhTwLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks the "en" row. Besides its own click case, bindEvents also calls it as the fallback
     * when the saved code matches none of the listed cases.
     */
    private void selectEnLanguage() {
        enLanguageIcon.setImageResource(R.mipmap.ic_language_select);
        enLanguageIcon.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        arLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        esLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        faLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        frLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        inLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ptLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ruLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        thLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhCnLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhTwLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks the "es" row and sets every other icon to ic_language_disselect.
     */
    private void selectEsLanguage() {
        enLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        arLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        esLanguageIcon.setImageResource(R.mipmap.ic_language_select);
        esLanguageIcon.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        faLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        frLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        inLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ptLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ruLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        thLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhCnLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhTwLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks the "fa" row and sets every other icon to ic_language_disselect.
     */
    private void selectFaLanguage() {
        enLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        arLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        esLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        faLanguageIcon.setImageResource(R.mipmap.ic_language_select);
        faLanguageIcon.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        frLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        inLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ptLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ruLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        thLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhCnLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhTwLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks the "fr" row. For example, a saved code of "fr" in bindEvents leads here, so fr shows
     * the tinted select image and the remaining ten show the unselected one.
     */
    private void selectFrLanguage() {
        enLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        arLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        esLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        faLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        frLanguageIcon.setImageResource(R.mipmap.ic_language_select);
        frLanguageIcon.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        inLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ptLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ruLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        thLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhCnLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhTwLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks the "in" row, paired with rl_in_language and the code "in".
     */
    private void selectInLanguage() {
        enLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        arLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        esLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        faLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        frLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        inLanguageIcon.setImageResource(R.mipmap.ic_language_select);
        inLanguageIcon.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        ptLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ruLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        thLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhCnLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhTwLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Ticks the "pt" row, paired with rl_pt_language and the code "pt".
     */
    private void selectPtLanguage() {
        enLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        arLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        esLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        faLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        frLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        inLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        ptLanguageIcon.setImageResource(R.mipmap.ic_language_select);
        ptLanguageIcon.setColorFilter(getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        ruLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        thLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhCnLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
        zhTwLanguageIcon.setImageResource(R.mipmap.ic_language_disselect);
    }

    /**
     * Returns the view with id rl_root from the dialog's layout to BaseDialog.
     */
    @Override
    public View getRootView() {
        return findViewById(R.id.rl_root);
    }

    /**
     * Registers this dialog as the click listener on the eleven rows, then shows the current
     * choice. It ends in a select method that touches every icon field, so findViews must have
     * filled those fields before this runs.
     */
    @Override
    public void bindEvents() {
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

        // The saved code is matched by exact string equality, so case and separators matter.
        // "zh-CN" ticks the rcn row, but "zh_CN" or "zh-cn" would reach the default branch
        // instead.
        String language = LanguageManager.getSavedLanguage();
        switch (language) {
            case "en":
                selectEnLanguage();
                break;
            case "ar":
                selectArLanguage();
                break;
            case "es":
                selectEsLanguage();
                break;
            case "fa":
                selectFaLanguage();
                break;
            case "fr":
                selectFrLanguage();
                break;
            case "in":
                selectInLanguage();
                break;
            case "pt":
                selectPtLanguage();
                break;
            case "ru":
                selectRuLanguage();
                break;
            case "th":
                selectThLanguage();
                break;
            case "zh-CN":
                selectZhCnLanguage();
                break;
            case "zh-TW":
                selectZhTwLanguage();
                break;

            // Any code that no case lists, for example "de", falls through to here and ticks
            // English. An unrecognised code therefore still leaves one row ticked.
            default:
                selectEnLanguage();
        }

    }

    /**
     * Casts and caches the eleven tick icons from the layout. Adding a language needs a lookup
     * here; a new field that is never assigned would be null when the select methods touch it.
     */
    @Override
    public void findViews() {
        enLanguageIcon = (ImageView) findViewById(R.id.iv_en_language);
        arLanguageIcon = (ImageView) findViewById(R.id.iv_ar_language);
        esLanguageIcon = (ImageView) findViewById(R.id.iv_es_language);
        faLanguageIcon = (ImageView) findViewById(R.id.iv_fa_language);
        frLanguageIcon = (ImageView) findViewById(R.id.iv_fr_language);
        inLanguageIcon = (ImageView) findViewById(R.id.iv_in_language);
        ptLanguageIcon = (ImageView) findViewById(R.id.iv_pt_language);
        ruLanguageIcon = (ImageView) findViewById(R.id.iv_ru_language);
        thLanguageIcon = (ImageView) findViewById(R.id.iv_th_language);
        zhCnLanguageIcon = (ImageView) findViewById(R.id.iv_rcn_language);
        zhTwLanguageIcon = (ImageView) findViewById(R.id.iv_rtw_language);
    }

    /**
     * Handles taps on the eleven rows registered in bindEvents. Each case redraws the ticks,
     * passes its code and the HomeActivity Intent to LanguageManager.setLanguageAndRestart, then
     * dismisses. For example, tapping rl_fr_language ticks fr, sends "fr" and closes the dialog.
     */
    @Override
    public void onClick(View v) {
        // Created before the switch and shared by every case, so each language choice hands
        // setLanguageAndRestart the same HomeActivity target.
        Intent intent = new Intent(activity, HomeActivity.class);
        switch (v.getId()) {
            // The cases here are not in the same order as the registrations in bindEvents. The
            // only link between a row id and its code is the pairing inside each case.
            case R.id.rl_ar_language: {
                selectArLanguage();
                // The code sent here should be identical to the bindEvents case for the same row.
                // If getSavedLanguage later returns a value that matches no case there, the next
                // opening ticks English instead.
                LanguageManager.setLanguageAndRestart(activity, "ar", intent);
                // Each language case calls dismiss after the restart call. Ids that no case lists
                // leave the dialog open.
                dismiss();
                break;
            }
            case R.id.rl_en_language: {
                selectEnLanguage();
                LanguageManager.setLanguageAndRestart(activity, "en", intent);
                dismiss();
                break;
            }
            case R.id.rl_es_language: {
                selectEsLanguage();
                LanguageManager.setLanguageAndRestart(activity, "es", intent);
                dismiss();
                break;
            }
            case R.id.rl_fa_language: {
                selectFaLanguage();
                LanguageManager.setLanguageAndRestart(activity, "fa", intent);
                dismiss();
                break;
            }
            case R.id.rl_fr_language: {
                selectFrLanguage();
                LanguageManager.setLanguageAndRestart(activity, "fr", intent);
                dismiss();
                break;
            }
            case R.id.rl_in_language: {
                selectInLanguage();
                LanguageManager.setLanguageAndRestart(activity, "in", intent);
                dismiss();
                break;
            }
            case R.id.rl_pt_language: {
                selectPtLanguage();
                LanguageManager.setLanguageAndRestart(activity, "pt", intent);
                dismiss();
                break;
            }
            case R.id.rl_rcn_language: {
                selectZhCnLanguage();
                LanguageManager.setLanguageAndRestart(activity, "zh-CN", intent);
                dismiss();
                break;
            }
            case R.id.rl_rtw_language: {
                selectZhTwLanguage();
                LanguageManager.setLanguageAndRestart(activity, "zh-TW", intent);
                dismiss();
                break;
            }
            case R.id.rl_ru_language: {
                selectRuLanguage();
                LanguageManager.setLanguageAndRestart(activity, "ru", intent);
                dismiss();
                break;
            }
            case R.id.rl_th_language: {
                selectThLanguage();
                LanguageManager.setLanguageAndRestart(activity, "th", intent);
                dismiss();
                break;
            }
            // An id outside the eleven rows changes no ticks, requests no restart and keeps the
            // dialog open.
            default:
                break;
        }
        // Runs after the switch on every click, including the default branch, and after dismiss in
        // the language cases. It passes getContext() rather than the activity field.
        RegionManager.NibMinderDecoration(getContext()).EulerProductPredicates(true);
    }

    /**
     * Names the layout that supplies every rl_ and iv_ id looked up in this class. Each row id in
     * bindEvents and each icon id in findViews must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_setting_language;
    }
}
