/*
 * Rx Consumer that forwards each emitted value into one MutableLiveData, with the kind given at
 * construction deciding the cast and any unwrapping. Most kinds pass an Optional, List, Item,
 * Currency, Theme or Boolean through unchanged. Kind 3 publishes only the Order inside a present
 * Optional, and kind 28 turns a Boolean into an upload status. Because setValue is used, accept
 * must run on the main thread, which callers arrange by observing on
 * AndroidSchedulers.mainThread().
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.menu.settings.entity.enumeration.Theme;

import com.google.common.base.Optional;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class LiveDataUpdateConsumer implements Consumer {
    /**
     * Fixed at construction, it must match the type the upstream emits, since each cast throws
     * ClassCastException on a mismatch; a null value passes every plain cast, while kinds 3 and 28
     * throw NullPointerException on null.
     */
    public final int kind;
    /**
     * The LiveData every accept writes to; it is shared with whoever created this consumer and
     * hands it to observers.
     */
    public final androidx.lifecycle.MutableLiveData liveData;

    public LiveDataUpdateConsumer(androidx.lifecycle.MutableLiveData mutableLiveData, int i) {
        this.kind = i;
        this.liveData = mutableLiveData;
    }

    // The kind selects the value type forwarded to the LiveData
    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        androidx.lifecycle.MutableLiveData mutableLiveData = this.liveData;
        switch (i) {
            case 0:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 1:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 2:
                mutableLiveData.setValue((Item) obj);
                return;
            case 3:
                // An absent Optional is ignored, so the LiveData keeps its last Order rather than
                // being cleared.
                Optional resource = (Optional) obj;
                if (resource.isPresent()) {
                    mutableLiveData.setValue((Order) resource.get());
                }
                return;
            case 4:
                // Kinds 4, 23 and 24 publish the list itself, and an empty list is published like
                // any other.
                List list = (List) obj;
                mutableLiveData.setValue(list);
                return;
            case 5:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 6:
                mutableLiveData.setValue((Currency) obj);
                return;
            case 7:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 8:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 9:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 10:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 11:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 12:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 13:
                mutableLiveData.setValue((Theme) obj);
                return;
            case 14:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 15:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 16:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 17:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 18:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 19:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 20:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 21:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 22:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 23:
                List list2 = (List) obj;
                mutableLiveData.setValue(list2);
                return;
            case 24:
                mutableLiveData.setValue((List) obj);
                return;
            case 25:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 26:
                // Kind 26 publishes the Boolean as it is, unlike kind 28, which maps it to a
                // status.
                mutableLiveData.setValue((Boolean) obj);
                return;
            case 27:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 28:
                Boolean bool = (Boolean) obj;
                // true publishes SUCCESS and false FAILURE; this is the kind the upload action in
                // ViewModelActionFunction uses after it has set IN_PROGRESS.
                mutableLiveData.setValue(bool.booleanValue() ? SettingsSynchViewModel.UploadStatus.SUCCESS : SettingsSynchViewModel.UploadStatus.FAILURE);
                return;
            // Kinds outside 0 to 28 fall back to a Optional cast.
            default:
                mutableLiveData.setValue((Optional) obj);
                return;
        }
    }
}
