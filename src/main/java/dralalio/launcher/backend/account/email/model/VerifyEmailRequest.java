package dralalio.launcher.backend.account.email.model;

import app.core.LazyValueFactory;
import app.core.ModelSerializer;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** A request to verify the user's email address: the address and the codes sent to it. */
public final class VerifyEmailRequest {
    public static final Companion Companion = new Companion();
    /** The serializer of the codes, made when first needed (LazyValueFactory 18). */
    static final Lazy codesSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(18));

    public final String email;
    public final List<Integer> codes;

    public VerifyEmailRequest(String email, List<Integer> codes) {
        this.email = email;
        this.codes = codes;
    }

    /** The static side of the request: its serializer. */
    public static final class Companion {
        public KSerializer<VerifyEmailRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer extends ModelSerializer<VerifyEmailRequest> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            super("dralalio.launcher.backend.account.email.model.VerifyEmailRequest", "email", "codes");
        }

        @Override
        protected KSerializer[] children() {
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) codesSerializer.getValue()};
        }

        @Override
        @SuppressWarnings("unchecked")
        protected VerifyEmailRequest create(Object[] v) {
            return new VerifyEmailRequest((String) v[0], (List) v[1]);
        }

        @Override
        protected Object[] values(VerifyEmailRequest r) {
            return new Object[]{r.email, r.codes};
        }
    }
}
