// Stand-in for the MoEngage SDK (com.moengage:*, not served): an analytics/engagement service, so nothing is sent.
package com.moengage.inapp.model;

public class SelfHandledCampaignData {
    private final SelfHandledCampaign campaign;

    public SelfHandledCampaignData(SelfHandledCampaign campaign) { this.campaign = campaign; }

    public SelfHandledCampaign getCampaign() { return campaign; }
}
