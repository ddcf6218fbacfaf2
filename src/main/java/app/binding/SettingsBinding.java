/*
 * Binds the settings screen. The ThemePreferences supply the checked state of the extra-action and
 * extra-info switches, and the SettingsViewModel's sleepTimerStatus LiveData, read as
 * milliseconds, becomes a pluralized seconds text. The two setters and the sleepTimerStatus
 * callback set separate bits in mDirtyFlags. b() takes and clears them under the lock and updates
 * only the views those bits reach. The constructor's bit 8 marks the first pass, which also
 * enables outline clipping on the panel and the preview layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.lifecycle.LiveData;

import com.mimera.audioplayer.R;

import ui.binding.ViewBindingAdapters;
import app.common.ThemePreferences;
import app.viewmodel.coroutines.ForwardRewindTimeContinuation;
import app.viewmodel.coroutines.SettingsViewModel;

public class SettingsBinding extends SettingsBase {

    @NonNull
    public final TextView durationText;
    @NonNull
    public final ConstraintLayout panel;

    
    /**
     * Bits: 1 means the sleepTimerStatus value changed, 2 the settings state was replaced, 4 the
     * view model was replaced, and 8 marks the first pass; guarded by the object lock.
     */
    public long mDirtyFlags = -1L;
    
    /**
     * Maps ids of views with no binding expression to slots 6 to 15; slots 1 to 5 are the panel,
     * the preview layout, the two switches and the duration text.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.back, 6);
        viewIdMap.put(R.id.activity_title, 7);
        viewIdMap.put(R.id.scroll, 8);
        viewIdMap.put(R.id.appearance, 9);
        viewIdMap.put(R.id.theme, 10);
        viewIdMap.put(R.id.now_playing, 11);
        viewIdMap.put(R.id.animation_container, 12);
        viewIdMap.put(R.id.extra_info_container, 13);
        viewIdMap.put(R.id.extra_actions_container, 14);
        viewIdMap.put(R.id.forward_rewind_time, 15);
    }
    
    public SettingsBinding(@NonNull e_2 _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.g(_bindingComponent, _root, 16, viewIdMap));
    }

    private SettingsBinding(e_2 _bindingComponent, View _root, Object[] views) {
        super(_bindingComponent, _root, 1, (TextView) views[7], (LinearLayout) views[12], (TextView) views[9],
                (ImageButton) views[6], (SwitchCompat) views[4], (LinearLayout) views[14], (SwitchCompat) views[3],
                (LinearLayout) views[13], (LinearLayout) views[15], (TextView) views[11], (RelativeLayout) views[2],
                (ScrollView) views[8], (LinearLayout) views[10]);
        this.extraActionSwitch.setTag(null);
        this.extraInfoSwitch.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.panel = (ConstraintLayout) views[1];
        this.panel.setTag(null);
        this.durationText = (TextView) views[5];
        this.durationText.setTag(null);
        this.nowPlaying.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 8;
        }
        k();
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ThemePreferences settings = mSettingsState;
        final SettingsViewModel vm = mViewModel;
        boolean setting2Bool = false;
        boolean isExtraInfo = false;
        androidx.lifecycle.MutableLiveData<Integer> sleepTimerSettingItem = null;
        int durationStringData = 0;
        java.lang.String secondsText = null;

        // Mask 10 covers a new settings state or the first pass; with null settings both switches
        // get false.
        if ((dirtyFlags & 10) != 0 && settings != null) {
            // read settings.preferences
            setting2Bool = settings.preferences.getBoolean("extra_action_key", false);
            // read settings.isExtraInfoEnabled()
            isExtraInfo = settings.isExtraInfoEnabled();
        }
        // Mask 13 covers a sleep timer change, a new view model or the first pass, but not a
        // settings change.
        if ((dirtyFlags & 13) != 0) {

            // A null view model leaves the LiveData null, so the seconds value below is 0.
            if (vm != null) {
                // starts loading the forward/rewind time, for a new view model or the first pass
                if ((dirtyFlags & 12) != 0) ab.a_2.c(vm, null, null, new ForwardRewindTimeContinuation(vm, null), 3, null);
                // read vm.sleepTimerStatus
                sleepTimerSettingItem = vm.getSleepTimerStatus();
            }
            // Registers sleepTimerStatus as local field 0, which h() sends to
            // onChangeSleepTimerStatus, so a new view model moves the observer here.
            updateLiveDataRegistration(0, sleepTimerSettingItem);

            // milliseconds to seconds
            durationStringData = ViewDataBinding.safeUnbox(sleepTimerSettingItem != null ? sleepTimerSettingItem.getValue() : null) / 1000;
            // The seconds come from integer division, so 90000 ms gives 90 and 1500 ms gives 1,
            // and a null value gives 0. The count is both the plural quantity and the format
            // argument of number_of_seconds.
            secondsText = this.durationText.getResources().getQuantityString(R.plurals.number_of_seconds, durationStringData, Integer.valueOf(durationStringData));
        }
        if ((dirtyFlags & 10) != 0) {
            t0.a_2.a(this.extraActionSwitch, setting2Bool);
            t0.a_2.a(this.extraInfoSwitch, isExtraInfo);
        }
        // Bit 8 comes only from the constructor, so clipping of the panel and preview runs once.
        if ((dirtyFlags & 8) != 0) {
            ViewBindingAdapters.setClipToOutlineEnabled(this.panel, true);
            ViewBindingAdapters.setClipToOutlineEnabled(this.nowPlaying, true);
        }
        if ((dirtyFlags & 13) != 0) {
            t0.b_2.a(this.durationText, secondsText);
        }
    }
    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only local field 0, the sleepTimerStatus LiveData, is tracked; other ids give false.
     */
    @Override
    public boolean h(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSleepTimerStatus((LiveData<Integer>) variable, variableId);
        }
        return false;
    }
    /**
     * Marks bit 1 for variableId 0 so the next pass recomputes the seconds text. The switches are
     * left alone because mask 10 excludes bit 1.
     */
    private boolean onChangeSleepTimerStatus(LiveData<Integer> sleepTimerStatus, int variableId) {
        // 0 is reported when the whole value changed
        if (variableId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
        }
        return false;
    }
    /**
     * Marks bit 2, which reaches only the switch block.
     */
    @Override
    public void setSettingsState(@Nullable ThemePreferences SettingsState) {
        this.mSettingsState = SettingsState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(12);
        k();
    }

    /**
     * Marks bit 4, which reruns the sleep timer block and, through mask 12, the forward/rewind
     * time load.
     */
    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        a(22);
        k();
    }

}
