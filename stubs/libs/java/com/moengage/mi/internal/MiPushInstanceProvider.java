// Stand-in for the MoEngage SDK internals (com.moengage:*, not served) that the in-project copies under src/main/java/com/moengage call.
package com.moengage.mi.internal;

import android.content.Context;
import com.moengage.core.internal.model.SdkInstance;
import java.util.HashMap;
import java.util.Map;

public final class MiPushInstanceProvider {
    private static final Map<String, MiPushRepository> repositories = new HashMap<>();

    private MiPushInstanceProvider() {}

    public static synchronized MiPushRepository getRepositoryForInstance(Context context, SdkInstance sdkInstance) {
        String id = sdkInstance.getInstanceMeta().getInstanceId();
        MiPushRepository repository = repositories.get(id);
        if (repository == null) repositories.put(id, repository = new MiPushRepository(context.getApplicationContext(), id));
        return repository;
    }
}
