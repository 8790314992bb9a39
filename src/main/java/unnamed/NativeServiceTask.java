/*
 * Runnable whose run body is native; the static block calls NativeLoader.registerNatives(222) when
 * the class loads, and the constructor ignores its service argument.
 */
package unnamed;

import com.amap.api.location.APSService;
import com.shell.loader.NativeLoader;

public class NativeServiceTask implements Runnable {
   static {
      NativeLoader.registerNatives(222);
   }

   public NativeServiceTask(APSService service) {
   }

   @Override
   public native void run();
}
