// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk, not served): a live-broadcast service, so no camera, encoder
// or stream is available.
package com.wowza.gocoder.sdk.api.data;

import java.util.HashMap;

public class WZDataMap extends HashMap<String, WZDataItem> {}
