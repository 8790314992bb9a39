/* Stand-in for AMap location's APSService (the SDK is not served): a service that locates nothing and binds nothing. */
package com.amap.api.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class APSService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
