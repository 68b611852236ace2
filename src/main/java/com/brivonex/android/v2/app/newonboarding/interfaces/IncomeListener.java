/*
 * Single callback that hands a chosen IncomeList item to the implementer.
 */
package com.brivonex.android.v2.app.newonboarding.interfaces;

import com.brivonex.android.v2.models.IncomeList;

public interface IncomeListener {
    void  onIncome(IncomeList income);
}
