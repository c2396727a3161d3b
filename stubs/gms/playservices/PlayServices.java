/*
 * Stand-in for the Play services app (package com.google.android.gms), which this machine lacks.
 * It is no part of the project: tests install it under Robolectric so that the project's clients
 * can bind and connect. install() adds the package (enabled, at the library's version) and answers
 * the bind for one start action with a broker binder. The broker serves the get-service call
 * (transaction 46): for the service id it hosts it hands back a binder that carries the service's
 * descriptor; for any other id it answers status 16 (API unavailable). It computes nothing else.
 */
package playservices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

import app.api.client.GetServiceRequest;

public final class PlayServices {
    public static final String PACKAGE = "com.google.android.gms";

    public static void install(Context context, String startAction, int serviceId, String serviceDescriptor) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.enabled = true;
        shadowOf(context.getPackageManager()).installPackage(info);
        Binder service = new Binder();
        service.attachInterface(null, serviceDescriptor);
        shadowOf((Application) context.getApplicationContext()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(startAction).setPackage(PACKAGE), new ComponentName(PACKAGE, "Broker"), new Broker(serviceId, service));
    }

    static final class Broker extends Binder {
        final int serviceId;
        final IBinder service;

        Broker(int serviceId, IBinder service) {
            this.serviceId = serviceId;
            this.service = service;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 46) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            IBinder callbacks = data.readStrongBinder();
            GetServiceRequest request = data.readInt() != 0 ? GetServiceRequest.CREATOR.createFromParcel(data) : null;
            boolean hosted = request != null && request.serviceId == serviceId;
            Parcel call = Parcel.obtain();
            Parcel answer = Parcel.obtain();
            try {
                // IGmsCallbacks.onPostInitComplete: status, service binder, no bundle.
                call.writeInterfaceToken("com.google.android.gms.common.internal.IGmsCallbacks");
                call.writeInt(hosted ? 0 : 16);
                call.writeStrongBinder(hosted ? service : null);
                call.writeInt(0);
                callbacks.transact(1, call, answer, 0);
                answer.readException();
            } finally {
                call.recycle();
                answer.recycle();
            }
            reply.writeNoException();
            return true;
        }
    }
}
