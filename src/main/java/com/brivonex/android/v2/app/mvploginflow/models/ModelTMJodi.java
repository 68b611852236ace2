/*
 * Holds a name, a text value and an Integer image value for one item; Lombok generates the
 * getters, setters and no-argument constructor.
 */
package com.brivonex.android.v2.app.mvploginflow.models;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class ModelTMJodi {

    String jodiName;
    String forversince;
    Integer TMJodiImage;

    public ModelTMJodi(String jodiName, String forversince, Integer TMJodiImage) {
        this.jodiName = jodiName;
        this.forversince = forversince;
        this.TMJodiImage = TMJodiImage;
    }
}
