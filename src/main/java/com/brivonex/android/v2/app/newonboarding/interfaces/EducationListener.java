/*
 * Callbacks that deliver a chosen education item to the implementer, with one method per model
 * type: a degree type, or a Masters, Bachelors, High_School, Phd or Others entry. Each receives
 * the model itself, not an index.
 */
package com.brivonex.android.v2.app.newonboarding.interfaces;

import com.brivonex.android.v2.app.newonboarding.model.DegreeTypeModel;
import com.brivonex.android.v2.models.Bachelors;
import com.brivonex.android.v2.models.High_School;
import com.brivonex.android.v2.models.Masters;
import com.brivonex.android.v2.models.Others;
import com.brivonex.android.v2.models.Phd;

public interface EducationListener {
    void onDegreeType(DegreeTypeModel position);
   void  onMasters(Masters position);
   void   onBachelors(Bachelors position);
    void  onHighSchool(High_School position);
    void  onPhD(Phd position);
    void  onOthers(Others position);
}
