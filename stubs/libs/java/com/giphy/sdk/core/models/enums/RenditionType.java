// Stand-in for the Giphy UI SDK (com.giphy.sdk:ui, not served): GIF search is a Giphy service, so no GIF is ever found or shown.
package com.giphy.sdk.core.models.enums;

public enum RenditionType { original, downsizedSmall, downsizedLarge }
