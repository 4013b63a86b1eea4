package dralalio.launcher.backend.analytics.usage.model;

import app.core.LazyValueFactory;
import app.core.ModelSerializer;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The usage report the launcher uploads (with the user's consent): its format version, and the
 * feed entries, app launches, opened notifications, screens used and survey answers it covers.
 */
public final class UsageReport {
    public static final Companion Companion = new Companion();
    /** The serializers of the report's elements, made when first needed (LazyValueFactory 3 to 8). */
    static final Lazy[] lazyChildSerializers = {
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(3)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(4)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(5)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(6)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(7)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(8)),
    };

    public final Integer version;
    public final List<FeedEntry> feedEntries;
    public final List<Launch> launches;
    public final List<Notification> notifications;
    public final List<Activity> activities;
    public final List<SurveyResponse> surveyResponses;

    public UsageReport(Integer version, List<FeedEntry> feedEntries, List<Launch> launches, List<Notification> notifications,
                       List<Activity> activities, List<SurveyResponse> surveyResponses) {
        this.version = version;
        this.feedEntries = feedEntries;
        this.launches = launches;
        this.notifications = notifications;
        this.activities = activities;
        this.surveyResponses = surveyResponses;
    }

    /** The static side of the report: its serializer. */
    public static final class Companion {
        public KSerializer<UsageReport> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer extends ModelSerializer<UsageReport> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            super("dralalio.launcher.backend.analytics.usage.model.UsageReport", "version", "feed_entries", "launches",
                "notifications", "activities", "survey_responses");
        }

        @Override
        protected KSerializer[] children() {
            KSerializer[] children = new KSerializer[lazyChildSerializers.length];
            for (int i = 0; i < children.length; i++) {
                children[i] = (KSerializer) lazyChildSerializers[i].getValue();
            }
            return children;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected UsageReport create(Object[] v) {
            return new UsageReport((Integer) v[0], (List) v[1], (List) v[2], (List) v[3], (List) v[4], (List) v[5]);
        }

        @Override
        protected Object[] values(UsageReport r) {
            return new Object[]{r.version, r.feedEntries, r.launches, r.notifications, r.activities, r.surveyResponses};
        }
    }

    /** One feed entry the user saw: its id and how often it was shown. */
    public static final class FeedEntry {
        public final String id;
        public final Integer count;

        public FeedEntry(String id, Integer count) {
            this.id = id;
            this.count = count;
        }

        public static final class $serializer extends ModelSerializer<FeedEntry> {
            public static final $serializer INSTANCE = new $serializer();

            private $serializer() {
                super("dralalio.launcher.backend.analytics.usage.model.UsageReport.FeedEntry", "id", "count");
            }

            @Override
            protected KSerializer[] children() {
                return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
            }

            @Override
            protected FeedEntry create(Object[] v) {
                return new FeedEntry((String) v[0], (Integer) v[1]);
            }

            @Override
            protected Object[] values(FeedEntry x) {
                return new Object[]{x.id, x.count};
            }
        }
    }

    /** One app launch: the app's package and when it was launched (epoch ms). */
    public static final class Launch {
        public final String packageName;
        public final Long timestamp;

        public Launch(String packageName, Long timestamp) {
            this.packageName = packageName;
            this.timestamp = timestamp;
        }

        public static final class $serializer extends ModelSerializer<Launch> {
            public static final $serializer INSTANCE = new $serializer();

            private $serializer() {
                super("dralalio.launcher.backend.analytics.usage.model.UsageReport.Launch", "packageName", "timestamp");
            }

            @Override
            protected KSerializer[] children() {
                return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
            }

            @Override
            protected Launch create(Object[] v) {
                return new Launch((String) v[0], (Long) v[1]);
            }

            @Override
            protected Object[] values(Launch x) {
                return new Object[]{x.packageName, x.timestamp};
            }
        }
    }

    /** One notification the user opened: the app's package and when (epoch ms). */
    public static final class Notification {
        public final String packageName;
        public final Long timestamp;

        public Notification(String packageName, Long timestamp) {
            this.packageName = packageName;
            this.timestamp = timestamp;
        }

        public static final class $serializer extends ModelSerializer<Notification> {
            public static final $serializer INSTANCE = new $serializer();

            private $serializer() {
                super("dralalio.launcher.backend.analytics.usage.model.UsageReport.Notification", "packageName", "timestamp");
            }

            @Override
            protected KSerializer[] children() {
                return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
            }

            @Override
            protected Notification create(Object[] v) {
                return new Notification((String) v[0], (Long) v[1]);
            }

            @Override
            protected Object[] values(Notification x) {
                return new Object[]{x.packageName, x.timestamp};
            }
        }
    }

    /** One launcher screen the user used: its name and when (epoch ms). */
    public static final class Activity {
        public final String name;
        public final Long timestamp;

        public Activity(String name, Long timestamp) {
            this.name = name;
            this.timestamp = timestamp;
        }

        public static final class $serializer extends ModelSerializer<Activity> {
            public static final $serializer INSTANCE = new $serializer();

            private $serializer() {
                super("dralalio.launcher.backend.analytics.usage.model.UsageReport.Activity", "name", "timestamp");
            }

            @Override
            protected KSerializer[] children() {
                return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
            }

            @Override
            protected Activity create(Object[] v) {
                return new Activity((String) v[0], (Long) v[1]);
            }

            @Override
            protected Object[] values(Activity x) {
                return new Object[]{x.name, x.timestamp};
            }
        }
    }

    /** One answer to a survey: the survey's id and the answer chosen. */
    public static final class SurveyResponse {
        public final String surveyId;
        public final String answer;

        public SurveyResponse(String surveyId, String answer) {
            this.surveyId = surveyId;
            this.answer = answer;
        }

        public static final class $serializer extends ModelSerializer<SurveyResponse> {
            public static final $serializer INSTANCE = new $serializer();

            private $serializer() {
                super("dralalio.launcher.backend.analytics.usage.model.UsageReport.SurveyResponse", "surveyId", "answer");
            }

            @Override
            protected KSerializer[] children() {
                return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
            }

            @Override
            protected SurveyResponse create(Object[] v) {
                return new SurveyResponse((String) v[0], (String) v[1]);
            }

            @Override
            protected Object[] values(SurveyResponse x) {
                return new Object[]{x.surveyId, x.answer};
            }
        }
    }
}
