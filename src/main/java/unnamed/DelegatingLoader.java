/*
 * Wraps one untyped target whose meaning depends on the method called: a resource loader, a decay
 * spec, an options record, a Galois field, a surface control, an item or a coded output. Each
 * constructor fixes what target holds, and every method that reads it casts it to the type that
 * method needs. Callers must therefore only use the methods that match how the instance was built.
 * The asset, URL and file loaders forward to a non-null target loader and otherwise fall back to
 * built-in fetchers that read a LoaderContext from the descriptor's coefficients. correctErrors
 * runs syndromes, a Euclidean step, a root search and magnitude computation over the GaloisField.
 */
package unnamed;

import android.view.SurfaceControl;
import android.view.View;

import androidx.camera.camera2.compat.quirk.PixelJpegRSupportedQuirk;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.net.URL;

public final class DelegatingLoader implements Resource, ResourceLoader, Protocol, ItemProvider {
    /**
     * Set by a constructor, or left null by the no-arg one, and cast to a different type by each
     * method that reads it.
     */
    public Object target;

    public DelegatingLoader(View view) {
        // The view is stored as both view and anchor of a ViewLambda, and the fence makes those
        // writes visible before the lambda is published through target.
        ViewLambda callback = new ViewLambda(28);
        callback.view = view;
        callback.anchor = view;
        VarHandle.storeStoreFence();
        target = callback;
    }

    public DelegatingLoader(GaloisField field) {
        target = field;
    }

    /**
     * True only when the device quirk registry holds an entry for PixelJpegRSupportedQuirk.
     */
    public static boolean isPixelJpegRSupported() {
        return DeviceQuirkRegistry.getInstance().get(PixelJpegRSupportedQuirk.class) != null;
    }

    @Override
    public LoadResult loadAsset(GaloisPoly descriptor, String path) {
        // A null target, as left by the no-arg constructor, makes this fall back to
        // TextRenderer.forAsset, with the descriptor's coefficients used as the LoaderContext.
        ResourceLoader loader = (ResourceLoader) target;
        if (loader != null) {
            return loader.loadAsset(descriptor, path);
        }
        return TextRenderer.forAsset(path, (LoaderContext) descriptor.coefficients).value;
    }

    @Override
    public void reset() {
    }

    @Override
    public LoadResult loadLocal(GaloisPoly descriptor, String path) {
        // Unlike the other load methods this has no null fallback, so target must be a
        // ResourceLoader.
        return ((ResourceLoader) target).loadLocal(descriptor, path);
    }

    @Override
    public Object runAnimation(MotionScope transition, Float initialValue, Float offsetValue, UnaryFunction onValueChanged, SuspendContinuation2 suspendMe) {
        float initial = initialValue.floatValue();
        float offset = offsetValue.floatValue();
        ArcSpec animationSpec = CoroutineDispatcher2.create(0.0F, offset, 28);
        float magnitude = Math.abs(initial);
        // the start value takes the offset's direction and the initial value's magnitude
        Object result = SemanticsSetter.animate(transition, Math.signum(offset) * magnitude, initial, animationSpec, (DecaySpec) target, onValueChanged, suspendMe);
        // The suspension marker is returned unchanged so the caller suspends; any other result is
        // cast to AnimationResult.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : (AnimationResult) result;
    }

    @Override
    public void setOption(Key descriptor, Object value) {
        // Each key accepts only one value type; a value of another type, or an unrecognised key,
        // leaves options untouched.
        Options options = (Options) target;
        String key = descriptor.key();
        if ("k".equals(key)) {
            if (value instanceof Integer) {
                Integer raw = (Integer) value;
                // Integer codes missing from BY_CODE map to Kind.UNKNOWN rather than null.
                Kind kind = (Kind) Kind.BY_CODE.get(raw);
                options.kind = kind == null ? Kind.UNKNOWN : kind;
            }
        } else if ("mv".equals(key)) {
            if (value instanceof int[]) {
                // Stores the caller's array reference itself, so later changes to that array show
                // through.
                options.values = (int[]) value;
            }
        } else if ("xs".equals(key)) {
            if (value instanceof String) {
                String name = (String) value;
                // An empty string keeps the previous name.
                if (!name.isEmpty()) {
                    options.name = name;
                }
            }
        } else if ("xi".equals(key)) {
            if (value instanceof Integer) {
                options.index = (Integer) value;
            }
        } else if ("pn".equals(key)) {
            // accepted but not stored
        }
    }

    @Override
    public void onEvent(Key expression, Event element) {
    }

    /**
     * Reed-Solomon decoding: corrects {@code data} in place using {@code error} check symbols
     * and returns the number of corrected symbols.
     */
    public int correctErrors(int[] data, int error) throws DecodeException {
        // Corrections are written into data even when received is a stripped copy, because error
        // positions are counted from the last element, which both arrays share.
        int[] received = data;
        GaloisField field = (GaloisField) target;
        // Empty input goes to Throws.fail(); the return after it applies only if that call
        // returns.
        if (data.length == 0) {
            Throws.fail();
            return 0;
        }

        // strip leading zero coefficients before evaluating the syndromes
        int length = data.length;
        // For example, [0, 0, 5, 7] becomes [5, 7] and an all-zero array becomes [0]; data itself
        // is not modified here.
        if (length > 1 && data[0] == 0) {
            int stripOffset;
            for (stripOffset = 1; stripOffset < length && data[stripOffset] == 0; stripOffset++) {
            }
            if (stripOffset == length) {
                received = new int[]{0};
            } else {
                int remaining = length - stripOffset;
                received = new int[remaining];
                System.arraycopy(data, stripOffset, received, 0, remaining);
            }
        }

        int[] syndrome = new int[error];
        boolean calculator = true;

        for (int panelIndex = 0; panelIndex < error; panelIndex++) {
            // Each syndrome evaluates the received polynomial, highest coefficient first, at
            // expTable[generatorBase + i]. At 0 only the last coefficient remains, and at 1 the
            // result is the XOR of all coefficients, since addition in this field is XOR.
            int dimString = field.expTable[field.generatorBase + panelIndex];
            int accumulator;
            if (dimString == 0) {
                accumulator = received[received.length - 1];
            } else if (dimString == 1) {
                accumulator = 0;
                for (int coefficient : received) {
                    GaloisField sharedField = GaloisField.DEFAULT;
                    accumulator ^= coefficient;
                }
            } else {
                accumulator = received[0];
                for (int k = 1; k < received.length; k++) {
                    accumulator = field.multiply(dimString, accumulator) ^ received[k];
                }
            }
            // Syndromes are stored in reverse order, so syndrome[error - 1] holds the first
            // evaluation.
            syndrome[error - 1 - panelIndex] = accumulator;
            if (accumulator != 0) {
                calculator = false;
            }
        }

        // All-zero syndromes mean no detectable error, so data is left as is and 0 is returned.
        if (calculator) {
            return 0;
        }

        GaloisPoly syndromePoly = new GaloisPoly(field, syndrome);
        GaloisPoly remainder = field.zero;
        if (error < 0) {
            Throws.fail();
            return 0;
        }
        // An array of length error + 1 with only its first entry set represents x^error in this
        // highest-first order.
        int[] monomial = new int[error + 1];
        monomial[0] = 1;
        GaloisPoly x2nk = new GaloisPoly(field, monomial);
        GaloisPoly product = syndromePoly;
        // After the swap, product holds the higher-degree dividend and x2nk the divisor.
        if (x2nk.degree() >= product.degree()) {
            GaloisPoly temp = x2nk;
            x2nk = product;
            product = temp;
        }

        // extended Euclidean algorithm
        GaloisPoly t = field.one;
        GaloisPoly tLast = remainder;
        // The loop stops once the remainder degree falls below error / 2; for example, with error
        // 4 it runs while x2nk has degree 2 or more.
        while (x2nk.degree() * 2 >= error) {
            if (x2nk.isZero()) {
                throw new DecodeException("r_{i-1} was zero");
            }
            int oreti = field.exp(x2nk.getCoefficient(x2nk.degree()));
            GaloisPoly tt = remainder;
            // Long division of product by x2nk: each step builds a quotient term normBase * x^rr2,
            // adds it to tt, and subtracts the scaled, shifted divisor (in this field subtraction
            // is the same XOR as addition).
            while (product.degree() >= x2nk.degree() && !product.isZero()) {
                int rr2 = product.degree() - x2nk.degree();
                int normBase = field.multiply(product.getCoefficient(product.degree()), oreti);
                if (rr2 < 0) {
                    Throws.fail();
                    return 0;
                }
                GaloisPoly term;
                if (normBase == 0) {
                    term = remainder;
                } else {
                    int[] termCoefficients = new int[rr2 + 1];
                    termCoefficients[0] = normBase;
                    term = new GaloisPoly(field, termCoefficients);
                }
                tt = tt.addOrSubtract(term);
                int[] divisorCoefficients = (int[]) x2nk.coefficients;
                GaloisField divisorField = (GaloisField) x2nk.field;
                if (rr2 < 0) {
                    Throws.fail();
                    return 0;
                }
                GaloisPoly shifted;
                if (normBase == 0) {
                    shifted = divisorField.zero;
                } else {
                    int divisorLength = divisorCoefficients.length;
                    // The extra zero slots at the end shift the divisor up by rr2 degrees.
                    int[] shiftedCoefficients = new int[rr2 + divisorLength];
                    for (int k = 0; k < divisorLength; k++) {
                        shiftedCoefficients[k] = divisorField.multiply(divisorCoefficients[k], normBase);
                    }
                    shifted = new GaloisPoly(divisorField, shiftedCoefficients);
                }
                product = product.addOrSubtract(shifted);
            }

            GaloisField tf = (GaloisField) tt.field;
            if (!tf.equals((GaloisField) t.field)) {
                Failures.fail("GenericGFPolys do not have same GenericGF field");
                return 0;
            }
            GaloisPoly ss;
            // Multiplies the quotient by t through schoolbook convolution; a zero factor gives the
            // field's zero.
            if (!tt.isZero() && !t.isZero()) {
                int[] sLast = (int[]) tt.coefficients;
                int sLastDegree = sLast.length;
                int[] b = (int[]) t.coefficients;
                int bDegree = b.length;
                int[] product1 = new int[sLastDegree + bDegree - 1];
                for (int i = 0; i < sLastDegree; i++) {
                    int a = sLast[i];
                    for (int j = 0; j < bDegree; j++) {
                        product1[i + j] ^= tf.multiply(a, b[j]);
                    }
                }
                ss = new GaloisPoly(tf, product1);
            } else {
                ss = tf.zero;
            }
            // The new t is quotient * t + tLast; the degree check confirms the division really
            // reduced the remainder before the pair rotates.
            GaloisPoly nextT = ss.addOrSubtract(tLast);
            if (product.degree() >= x2nk.degree()) {
                Throws.failWith("Division algorithm failed to reduce polynomial? r: ", product, ", rLast: ", x2nk);
                return 0;
            }
            GaloisPoly temp = product;
            product = x2nk;
            x2nk = temp;
            tLast = t;
            t = nextT;
        }

        int sigmaTilde0 = t.getCoefficient(0);
        if (sigmaTilde0 == 0) {
            throw new DecodeException("sigmaTilde(0) was zero");
        }

        GaloisPoly[] sigmaOmega = new GaloisPoly[2];
        // Both polynomials are scaled by the same factor derived from sigmaTilde(0), so their
        // ratio is unchanged.
        int inverse = field.exp(sigmaTilde0);
        sigmaOmega[0] = t.multiplyScalar(inverse);
        sigmaOmega[1] = x2nk.multiplyScalar(inverse);
        GaloisPoly sigma = sigmaOmega[0];
        GaloisPoly omega = sigmaOmega[1];

        // error locations are the inverses of the roots of sigma
        int numErrors = sigma.degree();
        int[] firstRound;
        // Degree one needs no search: the single location is read from coefficient 1. Otherwise
        // every nonzero field element is tried as a root, and a mismatch between roots found and
        // degree throws.
        if (numErrors == 1) {
            firstRound = new int[]{sigma.getCoefficient(1)};
        } else {
            firstRound = new int[numErrors];
            int found = 0;
            for (int candidate = 1; candidate < field.size && found < numErrors; candidate++) {
                if (sigma.evaluateAt(candidate) == 0) {
                    firstRound[found] = field.exp(candidate);
                    found++;
                }
            }
            if (found != numErrors) {
                throw new DecodeException("Error locator degree does not match number of roots");
            }
        }

        int fetchedVar = firstRound.length;
        int[] errorMagnitudes = new int[fetchedVar];
        for (int checkpoints = 0; checkpoints < fetchedVar; checkpoints++) {
            int field2 = field.exp(firstRound[checkpoints]);
            int response = 1;
            for (int divider = 0; divider < fetchedVar; divider++) {
                if (checkpoints != divider) {
                    int mod = field.multiply(firstRound[divider], field2);
                    // Toggling bit 0 adds 1 in this field (6 becomes 7, and 7 becomes 6), which
                    // gives the factor 1 + X_j * field2.
                    response = field.multiply(response, (mod & 1) == 0 ? (mod | 1) : (mod & ~1));
                }
            }
            // The magnitude is omega evaluated at field2, multiplied by field.exp of the
            // accumulated product.
            errorMagnitudes[checkpoints] = field.multiply(omega.evaluateAt(field2), field.exp(response));

            // a non-zero generator base scales the magnitude by the inverse location
            if (field.generatorBase != 0) {
                errorMagnitudes[checkpoints] = field.multiply(errorMagnitudes[checkpoints], field2);
            }
        }

        for (int checkpoints2 = 0; checkpoints2 < firstRound.length; checkpoints2++) {
            int lastIndex = data.length - 1;
            int errorLocation = firstRound[checkpoints2];
            if (errorLocation == 0) {
                Throws.fail();
                return 0;
            }
            // Locations count back from the end of data: with length 10 and a logTable value of 3
            // the index is 6, and a negative index throws DecodeException.
            int location = lastIndex - field.logTable[errorLocation];
            if (location < 0) {
                throw new DecodeException("Bad error location");
            }
            data[location] ^= errorMagnitudes[checkpoints2];
        }
        // Returns how many positions were changed, one per root of sigma.
        return firstRound.length;
    }

    public void reparentSurface() {
        // Reparents target to no parent and applies the change. On any throwable, closeFinally
        // receives both the transaction and the error before it is rethrown; on success the
        // transaction is closed after the try.
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        try {
            transaction.reparent((SurfaceControl) target, null).apply();
        } catch (Throwable activity) {
            try {
                throw activity;
            } finally {
                Defaults.closeFinally(transaction, activity);
            }
        }
        transaction.close();
    }

    @Override
    public Item get(int index) {
        // The index is ignored, so every position yields the same target.
        return (Item) target;
    }

    @Override
    public LoadResult loadUrl(GaloisPoly descriptor, URL url) {
        ResourceLoader loader = (ResourceLoader) target;
        if (loader != null) {
            return loader.loadUrl(descriptor, url);
        }
        // Without a target loader, the URL is fetched through UrlFetcher and the task's value is
        // returned.
        return UrlFetcher.forUrl(url, (LoaderContext) descriptor.coefficients).fetch().task.value;
    }

    @Override
    public void onMatch(Key expression, Node element, Key error) {
    }

    @Override
    public Resource createDescriptor(Key mode) {
        return null;
    }

    @Override
    public ResourceLoader asProvider() {
        return this;
    }

    @Override
    public LoadResult loadFile(GaloisPoly polynomial, File assets) {
        ResourceLoader loader = (ResourceLoader) target;
        if (loader != null) {
            return loader.loadFile(polynomial, assets);
        }
        LoaderContext context = (LoaderContext) polynomial.coefficients;
        TaskDispatcher dispatcher = DispatcherDefaults.DEFAULT;
        // Without a target loader, the file's path and the descriptor's context are passed to
        // Fetch.forFile.
        return Fetch.forFile(new TaggedObject(27), assets.getPath(), context).task.value;
    }

    @Override
    public Descriptor createDescriptor(Key mode) {
        // Only "d1" and "d2" produce a descriptor, with 0 and 1 respectively as the second
        // argument; any other key returns null.
        String nodeId = mode.key();
        if ("d1".equals(nodeId)) {
            return new DescriptorImpl(this, 0);
        }
        if ("d2".equals(nodeId)) {
            return new DescriptorImpl(this, 1);
        }
        return null;
    }

    // length-delimited field: tag, size, then the message body
    public void writeMessage(int index, Object value, Schema schema) throws WriteException {
        Listener codedOutput = (Listener) target;
        Message source = (Message) value;
        // Wire type 2 goes with the tag, and the length comes from sizeOf before schema.writeTo
        // writes the body back through this instance, so the two must agree on the byte count.
        codedOutput.writeTag(index, 2);
        codedOutput.writeLength(source.sizeOf(schema));
        schema.writeTo(source, this);
    }

    /**
     * Leaves target null, so the load methods that check for null use their fallbacks.
     */
    public DelegatingLoader() {
    }
}
