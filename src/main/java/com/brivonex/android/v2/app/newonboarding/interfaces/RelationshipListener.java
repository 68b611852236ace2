/*
 * Single callback that passes a clicked RelationshipModel, not an index, to the implementer.
 */
package com.brivonex.android.v2.app.newonboarding.interfaces;

import com.brivonex.android.v2.app.newonboarding.model.RelationshipModel;

public interface RelationshipListener {
    void onItemClickRelationship(RelationshipModel position);
}
