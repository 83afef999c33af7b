/*
 * Loads the device implementation at run time and keeps it as a static singleton. The instance
 * comes from a DexClassLoader reading the installed com.quarovel.device package first and the APK
 * under /system/etc/posin second. Every device class's newInstance asks this singleton to build
 * its concrete object by name. init(Context) can load it early; otherwise getInstance loads it
 * lazily.
 */
package com.quarovel.device;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import dalvik.system.DexClassLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class SDK {

	/**
	 * The installed package whose code is loaded in preference to the system APK.
	 */
	private static final String POSIN_INST_PKG = "com.quarovel.device";
	private static final String POSIN_EXT_PKG = "/system/etc/posin/posindevice.apk";
	/**
	 * Both sources must contain this class, which extends SDK and has a public no-argument
	 * constructor.
	 */
	private static final String SDK_IMPL_CLASS = "com.quarovel.device.SdkImpl";
	
	private static final String TAG = "PosinSDK";
	/**
	 * Stays null until a load succeeds. A failed load leaves it null, so the next call tries
	 * again.
	 */
	private static SDK mInstance = null;
	private static Object mInstLock = new Object();
	
	/**
	 * Synchronized on the class and on mInstLock. init(Context) holds only mInstLock, and that
	 * shared lock keeps the two load paths from running at the same time.
	 */
	public synchronized static SDK getInstance() 
    throws ClassNotFoundException, 
    IllegalAccessException, 
    NoSuchMethodException, 
    InvocationTargetException {
        synchronized (mInstLock) {
            if (null == mInstance) {
                init();
        }
        return mInstance;
	    }
    }
	
	private static void init() 
    throws ClassNotFoundException, 
    IllegalAccessException, 
    NoSuchMethodException, 
    InvocationTargetException {
        if (null != mInstance) return;
        
		// Without a Context, the current Application is fetched by reflection on ActivityThread.
		// Any reflection failure comes out as one of the declared exceptions.
		Class<?> activityThreadCls = Class.forName("android.app.ActivityThread");
		Method currentAppMethod = activityThreadCls.getMethod("currentApplication");
		Application app = (Application) currentAppMethod.invoke(null, (Object[])null);
		Context context = app.getApplicationContext();
        String privateDir = context.getApplicationInfo().dataDir;
		
		try {
			// 优先加载已安装的 com.quarovel.device 包中的实现
			Context ctx = context.createPackageContext(
                POSIN_INST_PKG, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
	        String sourceDir = ctx.getApplicationInfo().sourceDir;
	        // privateDir is the app's data directory, used as the optimized-code directory. Using
	        // SDK's own loader as the parent makes the loaded class resolve SDK to this same
	        // class, which is what lets the cast succeed.
	        ClassLoader cl = new DexClassLoader(sourceDir, privateDir,
                    null, SDK.class.getClassLoader());
	        mInstance = (SDK)cl.loadClass(SDK_IMPL_CLASS).newInstance();
	        return;
		}
		catch (Exception e) {
			// Reached on any failure from the installed package, including a missing package, a
			// missing class or a failed cast.
			try {
				// 如果私有实现不存在, 尝试加载 /system/etc/posin/ 目录下的实现
		        ClassLoader cl = new DexClassLoader(POSIN_EXT_PKG, privateDir,
	                    null, SDK.class.getClassLoader());
		        mInstance = (SDK)cl.loadClass(SDK_IMPL_CLASS).newInstance();
		        return;
			}
			catch (Exception e1) {
			    // Both causes are printed only when both sources have failed, and then the
			    // unchecked RuntimeException below is thrown.
			    e.printStackTrace();
			    e1.printStackTrace();
			}
		}

		throw new RuntimeException("failed to load com.quarovel.device");
	}

	/**
	 * Returns at once if already loaded, so calling it again is harmless. It throws
	 * RuntimeException when neither source loads.
	 */
	public static void init(final Context context) {
		
		synchronized (mInstLock) {
			if (null != mInstance) return;
			
	        String privateDir = context.getApplicationInfo().dataDir;
			try {
				// 优先加载已安装的 com.quarovel.device 包中的实现
				Context ctx = context.createPackageContext(
	                    POSIN_INST_PKG, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
		        String sourceDir = ctx.getApplicationInfo().sourceDir;
		        ClassLoader cl = new DexClassLoader(sourceDir, privateDir, 
                        null, SDK.class.getClassLoader());
		        mInstance = (SDK)cl.loadClass(SDK_IMPL_CLASS).newInstance();
		        return;
			}
			catch (Exception e) {
				try {
					// 如果私有实现不存在, 尝试加载 /system/etc/posin/ 目录下的实现
			        ClassLoader cl = new DexClassLoader(POSIN_EXT_PKG,
	                    privateDir, null, SDK.class.getClassLoader());
			        mInstance = (SDK)cl.loadClass(SDK_IMPL_CLASS).newInstance();
			        return;
				}
				catch (Exception e1) {
					e.printStackTrace();
					e1.printStackTrace();
				}
			}
			
			throw new RuntimeException("failed to load com.quarovel.device");
		}
	}

	/**
	 * Builds a concrete device object from a class name or key, as the device classes' newInstance
	 * methods use it.
	 */
	public abstract Object newInstance(final String clz);
	public abstract String getVersion();
	public abstract void powerOff();
	public abstract String getProperty(final String prop);

}
