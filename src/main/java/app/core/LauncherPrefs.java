/*
 * Holds launcher preferences as a generated message: each field has a backing value, some track
 * presence in presenceBits, and a registered default instance serves as the template for builders
 * and parsing. dynamicMethod is the single dispatch point through which the base class asks for
 * initialization state, message info, new instances, builders, the default instance and the
 * parser.
 */
package app.core;

public final class LauncherPrefs extends ParentContext {
   private static final LauncherPrefs DEFAULT_INSTANCE = new LauncherPrefs();
   private static volatile MessageParser PARSER;
   private String name_ = "";
   /**
    * Bit 1 marks the name as set and bit 32 the display config.
    */
   private int presenceBits;
   private boolean showClock_;
   private boolean showHiddenApps_;
   private DisplayConfig displayConfig_;
   private boolean showWidgets_;
   private int version_;

   public static LauncherPrefsBuilder newBuilder() {
        return (LauncherPrefsBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   static {
      ParentContext.registerDefaultInstance(LauncherPrefs.class, DEFAULT_INSTANCE);
   }

   /**
    * Sets the presence bit before the value; the name is stored as given, with no null check here.
    */
   public final void setName(String name) {
       this.presenceBits |= 1;
       this.name_ = name;
   }

   public final boolean getShowHiddenApps() {
       return this.showHiddenApps_;
   }

   /**
    * Never returns null: an unset config falls back to the default DisplayConfig, whatever the
    * presence bit says.
    */
   public final DisplayConfig getDisplayConfig() {
       DisplayConfig displayConfig = this.displayConfig_;
       return displayConfig == null ? DisplayConfig.getDefaultInstance() : displayConfig;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Dispatches on method - 1: 0 reports initialized (1), 2 the message info, 3 a new instance,
      // 4 a builder, 5 the default instance and 6 the parser; any other value, 1 included, ends in
      // a NullPointerException from throw null.
      switch (method - 1) {
      case 0:
         return (byte) 1;
      case 2:
         Object[] objects = {"", "", "", "", "", "", ""};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new LauncherPrefs();
      case 4:
         return new LauncherPrefsBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Lazily creates the shared parser with double-checked locking.
         MessageParser parser = PARSER;
         if (parser == null) {
            // The volatile field and second read under the class lock ensure at most one parser is
            // created even when threads race.
            synchronized (LauncherPrefs.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      default:
         throw null;
      }
   }

   public final int getVersion() {
       return this.version_;
   }

   public final boolean hasDisplayConfig() {
       return (this.presenceBits & 32) != 0;
   }

   public final String getName() {
       return this.name_;
   }

   public final boolean getShowClock() {
       return this.showClock_;
   }

   public final boolean hasName() {
       return (this.presenceBits & 1) != 0;
   }

   public final boolean getShowWidgets() {
       return this.showWidgets_;
   }
}
