package com.brivonex.android.app.modal;

import java.io.Serializable;

/**
 * A match that can be nudged to play a quiz, as listed by the quiz nudge response.
 */
public class NudgeClass implements Serializable {

    public boolean has_played;
    public boolean send_nudge;
    public String match_name;
    public String match_id;
    public String match_pic_url;
    public String full_conv_link;
}
