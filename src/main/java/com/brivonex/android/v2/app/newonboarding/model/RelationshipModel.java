package com.brivonex.android.v2.app.newonboarding.model;

/**
 * One relationship status offered on the relationship screen.
 */
public class RelationshipModel {
    String relationship_status;

    public RelationshipModel(String relationship_status) {
        this.relationship_status = relationship_status;
    }

    public String getRelationship_status() {
        return relationship_status;
    }
}
