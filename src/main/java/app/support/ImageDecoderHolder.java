/*
 * A multi-purpose holder. Each constructor sets kind and fills up to three untyped slots, and each
 * method casts those slots back to the types that constructor stored, so a method is only
 * meaningful on an instance built by the matching constructor. Kinds 8 and 9 decode images from a
 * buffered stream or from a file descriptor, consulting a list of header parsers. Kind 3 packs
 * keys and values by a deduplicated index, kind 4 posts lifecycle events on a Handler, and kind 1
 * is the shared instance that backs location lookups. The other kinds connect listeners, URIs and
 * reflective instance creation.
 */
package app.support;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.LogPrinter;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.b0_2;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import i3.I0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import k3.D1_2;
import k3.F1_2;
import k3.F2_2;
import k3.G0;
import k3.S1_2;

/** Holds up to three values whose meaning depends on {@link #kind}. */
public final class ImageDecoderHolder implements T.k_2, S.c_2, D0.c_2, L.f_2, k3.X_2, x4.a {
    /**
     * The kind-1 instance that getInstance creates on its first call and returns on every later
     * call.
     */
    public static ImageDecoderHolder instance;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    /**
     * Records which constructor built this object and so how the three slots are read; the
     * switch-based methods branch on it.
     */
    public int kind;

    /**
     * Kind 10: keeps status, payload and details in slot order. Status must be non-null; the other
     * two may be null.
     */
    public ImageDecoderHolder(I0_2 status, Object payload, i3.m_2 details) {
        this.kind = 10;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
        this.primary = status;
        this.secondary = payload;
        this.tertiary = details;
    }

    /**
     * Kind 11: wraps listener, builds a forwarder from that wrapper and delegate, and assigns it
     * to target.a. As a result, the target's field and secondary refer to the same forwarder
     * instance.
     */
    public ImageDecoderHolder(D1_2 listener, k3.l_2 delegate, F1_2 target) {
        this.kind = 11;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        F2_2 wrapper = new F2_2(listener);
        this.primary = wrapper;
        k3.n_2 forwarder = new k3.n_2(wrapper, delegate);
        this.secondary = forwarder;
        target.a = forwarder;
        this.tertiary = target;
    }

    /**
     * Kind 12: stores the three arguments as given, without checks.
     */
    public ImageDecoderHolder(Object primary, Object secondary, Object tertiary) {
        this.kind = 12;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Kind 13: only primary is set, and the other two slots stay null.
     */
    public ImageDecoderHolder(String value) {
        this.kind = 13;
        this.primary = value;
    }

    /**
     * Kind 1: secondary holds the LocationManager that getLastLocation uses, and tertiary gets a
     * fresh T_2.
     */
    public ImageDecoderHolder(Context context, LocationManager locationManager) {
        this.kind = 1;
        this.tertiary = new T_2();
        this.primary = context;
        this.secondary = locationManager;
    }

    /**
     * Looks up ObjectStreamClass.newInstance and getConstructorId reflectively, makes them
     * accessible, and caches the former together with Object's constructor id, so newInstance can
     * later call it with the stored type and id. Kind 15 selects the long-id variant and every
     * other kind the int-id variant. Any lookup or invocation failure, checked or unchecked, is
     * rethrown wrapped in z_2.
     */
    public ImageDecoderHolder(Class type, int kind) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.kind = kind;
        if (kind != 15) {
            this.primary = type;
            try {
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod.setAccessible(true);
                this.secondary = declaredMethod;
                Method constructorIdMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                constructorIdMethod.setAccessible(true);
                // getConstructorId is static, so invoke receives null as its target.
                this.tertiary = (Integer) constructorIdMethod.invoke(null, Object.class);
                return;
            } catch (RuntimeException e) {
                throw new androidx.fragment.app.z_2(e, 10);
            } catch (Exception e) {
                throw new androidx.fragment.app.z_2(e, 10);
            }
        }
        this.primary = type;
        try {
            Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Long.TYPE);
            declaredMethod.setAccessible(true);
            this.secondary = declaredMethod;
            Method constructorIdMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
            constructorIdMethod.setAccessible(true);
            this.tertiary = (Long) constructorIdMethod.invoke(null, Object.class);
        } catch (RuntimeException e) {
            throw new androidx.fragment.app.z_2(e, 10);
        } catch (Exception e) {
            throw new androidx.fragment.app.z_2(e, 10);
        }
    }

    public ImageDecoderHolder(I0_2 status, Object payload, i3.m_2 details, int marker) {
        this(status, payload, details);
        this.kind = 10;
    }

    /**
     * Kind 9 reads images from a file descriptor. Primary is the array pool, secondary the parser
     * list, and tertiary a V_2 over the descriptor; V_2.k() is called before and after each parser
     * attempt.
     */
    public ImageDecoderHolder(ParcelFileDescriptor parcelFileDescriptor, List list, h1.i_2 arrayPool) {
        this.kind = 9;
        Y2.l_2.k(arrayPool, "Argument must not be null");
        this.primary = arrayPool;
        Y2.l_2.k(list, "Argument must not be null");
        this.secondary = list;
        this.tertiary = new V_2(parcelFileDescriptor);
    }

    /**
     * Kind 8 wraps the input stream and the pool in an X0.f_2 kept in primary. The slot order
     * differs from kind 9: here secondary is the pool and tertiary the parser list.
     */
    public ImageDecoderHolder(h1.i_2 arrayPool, InputStream inputStream, List list) {
        this.kind = 8;
        Y2.l_2.k(arrayPool, "Argument must not be null");
        this.secondary = arrayPool;
        Y2.l_2.k(list, "Argument must not be null");
        this.tertiary = list;
        this.primary = new X0.f_2(inputStream, arrayPool);
    }

    // Assigns each distinct key an index and stores keys and values packed by that index.
    public ImageDecoderHolder(Object[] keys, Object[] values) {
        this.kind = 3;
        int length = keys.length;
        int[] indices = new int[length];
        HashMap map = new HashMap();
        for (int i = 0; i < length; i++) {
            Object key = keys[i];
            // A key seen before reuses its index, while a new key gets the current map size, so
            // indices run densely from 0 in first-seen order. For example, keys [a, b, a] give
            // indices [0, 1, 0].
            Integer index = (Integer) map.get(key);
            if (index == null) {
                index = map.size();
                map.put(key, index);
            }
            indices[i] = index;
        }
        this.primary = indices;
        // Keys collapse to one per index, so [a, b, a] becomes [a, b]. Values use the same
        // indices: with values [x, y, z], slot 0 is written twice and keeps the later z, giving
        // [z, y]. Values must not be longer than keys, or the index lookup runs past the end.
        this.secondary = remapArray(keys, indices);
        this.tertiary = remapArray(values, (int[]) this.primary);
    }

    /**
     * Kind 4 pairs a LifecycleRegistry for provider with a Handler bound to the constructing
     * thread's Looper. It must therefore be built on a thread that has a Looper, or the Handler
     * constructor throws.
     */
    public ImageDecoderHolder(androidx.lifecycle.LifecycleOwner provider) {
        this.kind = 4;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(provider, "provider");
        this.primary = new androidx.lifecycle.LifecycleRegistry(provider);
        this.secondary = new Handler();
    }

    /**
     * Kind 6: linkUri goes to tertiary, which m() reads, and description to secondary, which
     * getDescription() reads. Primary, which h() reads, stays null.
     */
    public ImageDecoderHolder(Object linkUri, Object description) {
        this.kind = 6;
        this.tertiary = linkUri;
        this.primary = null;
        this.secondary = description;
    }

    /**
     * Kind 7: both list slots start as immutable empty lists.
     */
    public ImageDecoderHolder() {
        this.kind = 7;
        this.primary = Collections.emptyList();
        this.secondary = Collections.emptyList();
    }

    /**
     * Only kind 8 acts: under the stream's own monitor it sets the stream's c field to the length
     * of its a array. Every other kind returns without doing anything.
     */
    public final void resetBuffer() {
        switch (this.kind) {
            case 8:
                n1.q_2 stream = (n1.q_2) ((X0.f_2) this.primary).b;
                synchronized (stream) {
                    stream.c = stream.a.length;
                }
                return;
            default:
                return;
        }
    }

    // Places each element at the slot given by its index in the returned array.
    public static Object[] remapArray(Object[] items, int[] indices) {
        // The result's length is the largest index plus one, so empty indices give an empty array,
        // and the array keeps the runtime component type of items. Item i goes to slot indices[i],
        // where a later item overwrites an earlier one at a shared slot. Indices must have at
        // least items.length entries.
        int length = items.length;
        Class componentType = items.getClass().getComponentType();
        LogPrinter logPrinter = new LogPrinter(Log.DEBUG, GridLayout.class.getName());
        int max = -1;
        for (int index : indices) {
            max = Math.max(max, index);
        }
        Object[] remapped = (Object[]) Array.newInstance(componentType, max + 1);
        for (int i = 0; i < length; i++) {
            remapped[indices[i]] = items[i];
        }
        return remapped;
    }

    @Override
    public final ClipDescription getDescription() {
        return (ClipDescription) this.secondary;
    }

    @Override
    public final void o(i3.u_2 callback) {
        ((F1_2) this.tertiary).o(callback);
    }

    @Override
    public final Object w() {
        return null;
    }

    @Override
    public final Object newInstance() {
        // Kind 14 passes the cached id as an Integer and every other kind passes it as a Long, so
        // the id must have been stored with the matching boxed type. A mismatched cast is caught
        // and wrapped in z_2 like any other failure, and Class.cast checks the created object
        // against the stored type.
        switch (this.kind) {
            case 14:
                try {
                    return ((Class) this.primary).cast(((Method) this.secondary).invoke(null, (Class) this.primary, (Integer) this.tertiary));
                } catch (Exception e) {
                    throw new androidx.fragment.app.z_2(e, 10);
                }
            default:
                try {
                    return ((Class) this.primary).cast(((Method) this.secondary).invoke(null, (Class) this.primary, (Long) this.tertiary));
                } catch (Exception e) {
                    throw new androidx.fragment.app.z_2(e, 10);
                }
        }
    }

    /**
     * Walks the chain of entries linked through tertiary, calling pool.G0 on each entry's name and
     * adding its byte length plus 6. For example, two entries of 10 and 4 bytes give 16 + 10 = 26.
     * Each entry's primary must be a String and its secondary a byte[].
     */
    public final int computeSize(w4.c_2 pool) {
        ImageDecoderHolder entry = this;
        int size = 0;
        while (entry != null) {
            pool.G0((String) entry.primary);
            size += ((byte[]) entry.secondary).length + 6;
            entry = (ImageDecoderHolder) entry.tertiary;
        }
        return size;
    }

    /**
     * Walks the same chain in the same order as computeSize and calls pool.G0 for each name again,
     * so the chain should not change between sizing and writing.
     */
    public final void writeEntries(w4.c_2 pool, w4.b_2 out) {
        for (ImageDecoderHolder entry = this; entry != null; entry = (ImageDecoderHolder) entry.tertiary) {
            byte[] bytes = (byte[]) entry.secondary;
            int length = bytes.length;
            out.i(pool.G0((String) entry.primary));
            out.g(length);
            out.f(0, bytes, length);
        }
    }

    @Override
    public final Uri h() {
        return (Uri) this.primary;
    }

    @Override
    public final Uri m() {
        return (Uri) this.tertiary;
    }

    @Override
    public final void j(S1_2 source) {
        ((D1_2) this.primary).a(new k3.k_2(this, new G0(1, this, source), new k3.i_2(source)));
    }

    @Override
    public final void i() {
    }

    @Override
    public final void d(int value) {
        ((F1_2) this.tertiary).b = value;
    }

    @Override
    public final void c(int value) {
        ((D1_2) this.primary).a(new m0.d_2(this, new N0.q_2(value, 3, this), 0));
    }

    @Override
    public final void close() {
        ((F1_2) this.tertiary).D = true;
        ((D1_2) this.primary).a(new m0.d_2(this, new k3.j_2(this, 1), 0));
    }

    @Override
    public final void e() {
        ((D1_2) this.primary).a(new m0.d_2(this, new k3.j_2(this, 0), 0));
    }

    @Override
    public final D0.d_2 b(D0.b_2 configuration) {
        // Builds a z0.t_2 from the configuration, the stored name and file, and the helper that
        // tertiary's b() returns for the same configuration.
        return new z0.t_2(configuration.a, (String) this.primary, (File) this.secondary, configuration.c.a, ((D0.c_2) this.tertiary).b(configuration));
    }

    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        // Kind 8 resets the shared buffered stream before decoding, as getImageType and
        // getOrientation also do, because all three read that one stream. Other kinds decode
        // straight from the descriptor that V_2.k() returns.
        switch (this.kind) {
            case 8:
                X0.f_2 source = (X0.f_2) this.primary;
                ((n1.q_2) source.b).reset();
                return BitmapFactory.decodeStream((n1.q_2) source.b, null, options);
            default:
                return BitmapFactory.decodeFileDescriptor(((V_2) this.tertiary).k().getFileDescriptor(), null, options);
        }
    }

    public final ImageHeaderParser$ImageType getImageType() throws IOException {
        // Kind 8 delegates to K2.f_2.E with the pool, the reset stream and the parsers. Other
        // kinds try each parser in list order on a fresh stream over the descriptor and return the
        // first result that is not UNKNOWN; an empty list, or all-UNKNOWN results, give UNKNOWN.
        switch (this.kind) {
            case 8: {
                List list = (List) this.tertiary;
                X0.f_2 source = (X0.f_2) this.primary;
                ((n1.q_2) source.b).reset();
                return K2.f_2.E((h1.i_2) this.secondary, (n1.q_2) source.b, list);
            }
            default: {
                List parsers = (List) this.secondary;
                V_2 rewinder = (V_2) this.tertiary;
                h1.i_2 arrayPool = (h1.i_2) this.primary;
                int size = parsers.size();
                for (int i = 0; i < size; i++) {
                    d1.e_2 parser = (d1.e_2) parsers.get(i);
                    n1.q_2 stream = null;
                    ImageHeaderParser$ImageType type;
                    try {
                        stream = new n1.q_2(new FileInputStream(rewinder.k().getFileDescriptor()), arrayPool);
                        type = parser.c(stream);
                    } catch (Throwable t) {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        // V_2.k() is called again after a failed attempt too, before the error
                        // propagates. Any close error is swallowed, so the throwable rethrown is
                        // always the parser's own.
                        rewinder.k();
                        throw t;
                    }
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                    // A close failure after a successful parse is ignored, and the parsed type
                    // still counts.
                    rewinder.k();
                    if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                        return type;
                    }
                }
                return ImageHeaderParser$ImageType.UNKNOWN;
            }
        }
    }

    public final int getOrientation() throws IOException {
        // Uses the same parser loop as getImageType, with -1 as the not-found result: the first
        // parser returning anything other than -1 wins, and an empty list gives -1.
        switch (this.kind) {
            case 8: {
                List list = (List) this.tertiary;
                X0.f_2 source = (X0.f_2) this.primary;
                ((n1.q_2) source.b).reset();
                return K2.f_2.D((h1.i_2) this.secondary, (n1.q_2) source.b, list);
            }
            default: {
                List parsers = (List) this.secondary;
                V_2 rewinder = (V_2) this.tertiary;
                h1.i_2 arrayPool = (h1.i_2) this.primary;
                int size = parsers.size();
                for (int i = 0; i < size; i++) {
                    d1.e_2 parser = (d1.e_2) parsers.get(i);
                    n1.q_2 stream = null;
                    int orientation;
                    try {
                        stream = new n1.q_2(new FileInputStream(rewinder.k().getFileDescriptor()), arrayPool);
                        orientation = parser.b(stream, arrayPool);
                    } catch (Throwable t) {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        rewinder.k();
                        throw t;
                    }
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                    rewinder.k();
                    if (orientation != -1) {
                        return orientation;
                    }
                }
                return -1;
            }
        }
    }

    public final void scheduleDispatch(androidx.lifecycle.Lifecycle.Event event) {
        // Runs any previously held b0_2 right away before replacing it. The new dispatch is posted
        // at the front of the Handler queue and kept in tertiary as the pending one.
        b0_2 pending = (b0_2) this.tertiary;
        if (pending != null) {
            pending.run();
        }
        b0_2 dispatch = new b0_2((androidx.lifecycle.LifecycleRegistry) this.primary, event);
        this.tertiary = dispatch;
        ((Handler) this.secondary).postAtFrontOfQueue(dispatch);
    }

    /**
     * The index is a position in the original key order. For example, with indices [0, 1, 0] and
     * packed values [z, y], both getItem(0) and getItem(2) return z.
     */
    public final Object getItem(int index) {
        Object[] values = (Object[]) this.tertiary;
        int[] indices = (int[]) this.primary;
        return values[indices[index]];
    }

    public final void linkViews(NestedScrollView nestedScrollView) {
        i_2.b(nestedScrollView, (View) this.primary, (View) this.secondary);
    }

    @Override
    public final void a() {
        // Runs primary if a Runnable was stored there; otherwise it falls back to calling e() on
        // secondary.
        Runnable runnable = (Runnable) this.primary;
        if (runnable == null) {
            ((H0.u_2) this.secondary).e();
        } else {
            runnable.run();
        }
    }

    /**
     * Returns null when the provider is disabled or when the manager throws; in the latter case
     * the exception is only logged at debug level.
     */
    public final Location getLastLocation(String provider) {
        try {
            if (((LocationManager) this.secondary).isProviderEnabled(provider)) {
                return ((LocationManager) this.secondary).getLastKnownLocation(provider);
            }
        } catch (Exception e) {
            Log.d("TwilightManager", "Failed to get last known location", e);
        }
        return null;
    }

    public static ImageDecoderHolder getInstance(Context context) {
        // Builds the kind-1 instance on first use from the location system service; later calls
        // return it whatever context is passed.
        if (instance == null) {
            // Using the application context keeps the shared instance from holding on to the
            // caller's context.
            Context applicationContext = context.getApplicationContext();
            instance = new ImageDecoderHolder(applicationContext, (LocationManager) applicationContext.getSystemService("location"));
        }
        return instance;
    }
}
