/*
 * Pushes each item from an RxJava stream into one live data holder, with the case id fixed at
 * construction deciding how. Most ids cast the item to a list and publish it unchanged. Id 4
 * publishes a wrapped result as is. Id 3 reduces a workstation list to its wrapped first entry.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;

import java.util.List;
import com.google.common.base.Optional;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;

public final class ListLiveDataConsumer implements Consumer {
    public final int caseId;
    public final MutableLiveData liveData;

    public ListLiveDataConsumer(MutableLiveData liveData, int caseId) {
        this.caseId = caseId;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object it) {
        // Ids without a case, such as 2, take the default branch. A null item is stored as null
        // everywhere except id 3, where size() throws.
        switch (this.caseId) {
            case 0:
                List products = (List)it;
                this.liveData.setValue(products);
                return;
            case 5:
                List products2 = (List)it;
                this.liveData.setValue(products2);
                return;
            case 1:
                List tags = (List)it;
                this.liveData.setValue(tags);
                return;
            case 4:
                Optional result = (Optional)it;
                this.liveData.setValue(result);
                return;
            case 3:
                List workstationList = (List)it;
                // only the first workstation is published, or an absent value when there is none
                liveData.setValue(workstationList.size() > 0 ? Optional.of((Workstation) workstationList.get(0)) : Optional.absent());
                return;
            default:
                List categories = (List)it;
                this.liveData.setValue(categories);
                return;
        }
    }
}
