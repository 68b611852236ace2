/*
 * Callbacks that hand a clicked date, month or year model to the implementer. Each parameter named
 * position carries the model itself, and an earlier-year pick arrives on its own method.
 */
package com.brivonex.android.v2.app.newonboarding.interfaces;

import com.brivonex.android.v2.app.newonboarding.model.ModelDate;
import com.brivonex.android.v2.app.newonboarding.model.ModelMonth;
import com.brivonex.android.v2.app.newonboarding.model.ModelYear;

public interface DOBListener {
    void onItemClickDate(ModelDate position);
   void  onItemClickMonth(ModelMonth position);
   void  onItemClickYear(ModelYear position);
    void onItemClickEarlierYear(ModelYear position);
}
