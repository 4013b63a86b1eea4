/*
 * A message type holding one map from string keys to FieldValue, with a shared default instance
 * registered when the class loads. dynamicMethod answers numbered operations by returning objects
 * such as an initialization flag, field info, a new instance, a builder, the default instance or a
 * lazily built parser. getFields hands out a mutable map, copying the current one only when it is
 * not mutable, while getFieldOrDefault reads without copying.
 */
package app.core;

public final class MessageWrapper extends ParentContext {
   private static volatile MessageParser PARSER;
   private static final MessageWrapper DEFAULT_INSTANCE;
   private FieldMap fields;

   static {
      MessageWrapper instance = new MessageWrapper();
      DEFAULT_INSTANCE = instance;
      ParentContext.registerDefaultInstance(MessageWrapper.class, instance);
   }

   public MessageWrapper() {
      this.fields = FieldMap.EMPTY;
   }

   public static MessageWrapper getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method) {
      int step = method - 1;
      if (step != 0) {
         if (step != 2) {
            if (step != 3) {
               if (step != 4) {
                  if (step != 5) {
                     if (step == 6) {
                        // Double-checked locking on the volatile field creates at most one parser
                        // across threads.
                        MessageParser parser = PARSER;
                        if (parser == null) {
                           synchronized (MessageWrapper.class) {
                              parser = PARSER;
                              if (parser == null) {
                                 parser = new DefaultParser(DEFAULT_INSTANCE);
                                 PARSER = parser;
                              }
                           }
                        }

                        return parser;
                     } else {
                        throw null;
                     }
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new DefaultWrapper(DEFAULT_INSTANCE);
               }
            } else {
               return new MessageWrapper();
            }
         } else {
            // Describes the single map field together with its entry default.
            Object[] objects = new Object[]{"", MapEntryDefaults.entryDefault};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   public final FieldMap getFields() {
      FieldMap current = this.fields;
      // fields starts as the shared FieldMap.EMPTY. Copying before returning means that shared map
      // is never handed out for writing.
      if (!current.mutable) {
         this.fields = current.mutableCopy();
      }

      return this.fields;
   }

   public final FieldValue getFieldOrDefault(String key, FieldValue defaultValue) {
      // getClass throws NullPointerException for a null key before any lookup.
      key.getClass();
      FieldValue value = (FieldValue)this.fields.get(key);
      if (value != null) {
         return value;
      }

      return defaultValue;
   }
}
