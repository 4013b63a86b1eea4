/*
 * Checks how three request models encode to JSON and decode back with kotlinx.serialization's
 * default Json. It covers the key names on the wire, the defaulted referrer source, empty maps and
 * a null consent left out, and round trips that decode to equal objects. Each test gets the
 * generated serializer from the companion object and passes it to encodeToString or
 * decodeFromString. The request serializer is generic, so it is built from the payload's
 * serializer. A decode with required keys missing must throw MissingFieldException.
 */
package dralalio.launcher.backend.analytics.singular.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

/** Wire format of the Singular request models (install referrer, event parameters). */
public class SingularModelSerializationTest {
    /**
     * The default settings reject unknown keys when decoding, so every key in the JSON strings
     * below has to be a field of its model.
     */
    private static final Json JSON = Json.Default;

    @Test
    public void installReferrerUsesWireNamesAndDefaultsSource() {
        // The raw KSerializer type is why each decoded result below needs a cast.
        KSerializer serializer = SingularInstallReferrer.Companion.serializer();
        // The constructor takes no source, yet the encoded JSON carries referrer_source. The
        // expected string also fixes the key order, so reordering the class's fields breaks this
        // exact match.
        SingularInstallReferrer referrer = new SingularInstallReferrer("10", "utm_source=x", "9", "1700");
        String json = JSON.encodeToString(serializer, referrer);
        assertEquals("{\"installBeginTimestampSeconds\":\"10\",\"referrer\":\"utm_source=x\","
                + "\"clickTimestampSeconds\":\"9\",\"referrer_source\":\"service\",\"current_device_time\":\"1700\"}", json);

        // referrer_source is optional and comes back as "service".
        SingularInstallReferrer decoded = (SingularInstallReferrer) JSON.decodeFromString(serializer,
                "{\"installBeginTimestampSeconds\":\"10\",\"referrer\":\"utm_source=x\","
                        + "\"clickTimestampSeconds\":\"9\",\"current_device_time\":\"1700\"}");
        // This uses the model's equals, so it passes only if the source filled in while decoding
        // equals the one the constructor set.
        assertEquals(referrer, decoded);
    }

    @Test(expected = MissingFieldException.class)
    public void installReferrerRejectsMissingRequiredField() {
        // Only referrer is given, so the other required keys are missing and decoding throws
        // instead of building an object.
        JSON.decodeFromString(SingularInstallReferrer.Companion.serializer(), "{\"referrer\":\"r\"}");
    }

    @Test
    public void eventParametersOmitEmptyMapsAndRoundTrip() {
        KSerializer serializer = SingularEventParameters.Companion.serializer();
        Map<String, String> attributes = Collections.singletonMap("theme", "dark");
        SingularEventParameters params = new SingularEventParameters("open", attributes, Collections.emptyMap());
        String json = JSON.encodeToString(serializer, params);
        assertEquals("{\"n\":\"open\",\"e\":{\"theme\":\"dark\"}}", json);
        assertFalse(json.contains("global_properties"));

        SingularEventParameters decoded = (SingularEventParameters) JSON.decodeFromString(serializer,
                "{\"n\":\"open\",\"e\":{\"theme\":\"dark\"},\"data_sharing_options\":{\"limit_data_sharing\":true}}");
        assertEquals("open", decoded.event);
        assertEquals(attributes, decoded.eventAttributes);
        // With no global properties in the input, the decoded field is an empty map rather than
        // null.
        assertTrue(decoded.globalProperties.isEmpty());
        assertTrue(decoded.dataSharingOptions.limitDataSharing);
    }

    @Test
    public void requestWrapsPayloadWithContextAndConsent() {
        // The request is generic over its payload, so its serializer factory takes the payload's
        // serializer.
        KSerializer serializer = SingularRequest.Companion.serializer(SingularEventParameters.Companion.serializer());
        SingularRequestContext context = new SingularRequestContext("ad", null,
                UUID.fromString("123e4567-e89b-12d3-a456-426614174000"), "en_US", "Build/AP1A", null);
        SingularEventParameters payload = new SingularEventParameters("open", Collections.emptyMap(), Collections.emptyMap());

        // Without consent the element is left out, and decoding gives null back.
        SingularRequest request = new SingularRequest(payload, context, null);
        String json = JSON.encodeToString(serializer, request);
        assertFalse(json.contains("consent"));
        // The payload's empty maps are left out inside the nested object too, so it encodes to
        // just its event name. Only the prefix is compared because the context's fields follow it.
        assertTrue(json.startsWith("{\"payload\":{\"n\":\"open\"},\"context\":{"));
        assertEquals(request, JSON.decodeFromString(serializer, json));

        // Consent with a null first field and a nested AnalyticsConsent; the round trip checks
        // that nested objects decode equal.
        SingularConsentContext consent = new SingularConsentContext(null, new AnalyticsConsent(false, true));
        SingularRequest withConsent = new SingularRequest(payload, context, consent);
        assertEquals(withConsent, JSON.decodeFromString(serializer, JSON.encodeToString(serializer, withConsent)));
    }
}
