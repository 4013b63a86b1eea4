/*
 * Builds thirty Descriptor objects during class initialization by calling Descriptor.create. Every
 * call passes DescriptorBase.base first, null seventh and 16645977 eighth, and varies only the
 * five DescriptorDefaults values that share the call's two-digit index. Fifteen results are kept
 * as public static final fields. The other fifteen are created in the static block and their
 * return values are discarded. Java runs the field initializers and then the static block in
 * textual order, so indices 01 through 30 are created one after another, once per class
 * initialization.
 */
package app.core;

/**
 * Declared abstract, so it cannot be instantiated with new. All of its members are static, so it
 * is used only through the class name.
 */
public abstract class DescriptorTable {
	/**
	 * Descriptor.create is a method call, so none of these fields is a compile-time constant. The
	 * first read of any of them initializes this class and runs all thirty calls, not just the one
	 * for that field. Reading DescriptorBase.base here also initializes DescriptorBase if that has
	 * not happened yet.
	 */
	public static final Descriptor descriptor01 = Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey01, DescriptorDefaults.defaultTypeRef01, DescriptorDefaults.defaultClassRef01, DescriptorDefaults.defaultValue01, DescriptorDefaults.defaultExtra01,null,16645977);
	public static final Descriptor descriptor02 = Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey02, DescriptorDefaults.defaultTypeRef02, DescriptorDefaults.defaultClassRef02, DescriptorDefaults.defaultValue02, DescriptorDefaults.defaultExtra02,null,16645977);
	public static final Descriptor descriptor03 = Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey03, DescriptorDefaults.defaultTypeRef03, DescriptorDefaults.defaultClassRef03, DescriptorDefaults.defaultValue03, DescriptorDefaults.defaultExtra03,null,16645977);
	public static final Descriptor descriptor04 = Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey04, DescriptorDefaults.defaultTypeRef04, DescriptorDefaults.defaultClassRef04, DescriptorDefaults.defaultValue04, DescriptorDefaults.defaultExtra04,null,16645977);
	public static final Descriptor descriptor05 = Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey05, DescriptorDefaults.defaultTypeRef05, DescriptorDefaults.defaultClassRef05, DescriptorDefaults.defaultValue05, DescriptorDefaults.defaultExtra05,null,16645977);
	/**
	 * Each field pairs with the DescriptorDefaults entries of the same suffix. For example,
	 * descriptor06 takes defaultKey06, defaultTypeRef06, defaultClassRef06, defaultValue06 and
	 * defaultExtra06, so adding or renumbering an entry means changing all five names together.
	 */
	public static final Descriptor descriptor06 = Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey06, DescriptorDefaults.defaultTypeRef06, DescriptorDefaults.defaultClassRef06, DescriptorDefaults.defaultValue06, DescriptorDefaults.defaultExtra06,null,16645977);
	public static final Descriptor descriptor07 = Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey07, DescriptorDefaults.defaultTypeRef07, DescriptorDefaults.defaultClassRef07, DescriptorDefaults.defaultValue07, DescriptorDefaults.defaultExtra07,null,16645977);
	public static final Descriptor descriptor08 = Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey08, DescriptorDefaults.defaultTypeRef08, DescriptorDefaults.defaultClassRef08, DescriptorDefaults.defaultValue08, DescriptorDefaults.defaultExtra08,null,16645977);
	public static final Descriptor descriptor09 = Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey09, DescriptorDefaults.defaultTypeRef09, DescriptorDefaults.defaultClassRef09, DescriptorDefaults.defaultValue09, DescriptorDefaults.defaultExtra09,null,16645977);
	/**
	 * The literal 16645977 appears in every call in this class. Editing it in one line changes
	 * only that descriptor and leaves the other twenty-nine as they are.
	 */
	public static final Descriptor descriptor10 = Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey10, DescriptorDefaults.defaultTypeRef10, DescriptorDefaults.defaultClassRef10, DescriptorDefaults.defaultValue10, DescriptorDefaults.defaultExtra10,null,16645977);
	public static final Descriptor descriptor11 = Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey11, DescriptorDefaults.defaultTypeRef11, DescriptorDefaults.defaultClassRef11, DescriptorDefaults.defaultValue11, DescriptorDefaults.defaultExtra11,null,16645977);
	public static final Descriptor descriptor12 = Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey12, DescriptorDefaults.defaultTypeRef12, DescriptorDefaults.defaultClassRef12, DescriptorDefaults.defaultValue12, DescriptorDefaults.defaultExtra12,null,16645977);
	public static final Descriptor descriptor13 = Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey13, DescriptorDefaults.defaultTypeRef13, DescriptorDefaults.defaultClassRef13, DescriptorDefaults.defaultValue13, DescriptorDefaults.defaultExtra13,null,16645977);
	public static final Descriptor descriptor14 = Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey14, DescriptorDefaults.defaultTypeRef14, DescriptorDefaults.defaultClassRef14, DescriptorDefaults.defaultValue14, DescriptorDefaults.defaultExtra14,null,16645977);
	/**
	 * descriptor15 is the last named field. Its initializer runs before the static block below, so
	 * index 16 onward is created only after all fifteen fields have been assigned.
	 */
	public static final Descriptor descriptor15 = Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey15, DescriptorDefaults.defaultTypeRef15, DescriptorDefaults.defaultClassRef15, DescriptorDefaults.defaultValue15, DescriptorDefaults.defaultExtra15,null,16645977);

	static {
		// The remaining descriptors are created without keeping a reference to them.
		Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey16, DescriptorDefaults.defaultTypeRef16, DescriptorDefaults.defaultClassRef16, DescriptorDefaults.defaultValue16, DescriptorDefaults.defaultExtra16,null,16645977);
		// Like the first unnamed call before it, this call's result is not stored. DescriptorTable
		// keeps no reference to descriptors 16 to 30, so no code can reach them through this
		// class.
		Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey17, DescriptorDefaults.defaultTypeRef17, DescriptorDefaults.defaultClassRef17, DescriptorDefaults.defaultValue17, DescriptorDefaults.defaultExtra17,null,16645977);
		Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey18, DescriptorDefaults.defaultTypeRef18, DescriptorDefaults.defaultClassRef18, DescriptorDefaults.defaultValue18, DescriptorDefaults.defaultExtra18,null,16645977);
		Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey19, DescriptorDefaults.defaultTypeRef19, DescriptorDefaults.defaultClassRef19, DescriptorDefaults.defaultValue19, DescriptorDefaults.defaultExtra19,null,16645977);
		Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey20, DescriptorDefaults.defaultTypeRef20, DescriptorDefaults.defaultClassRef20, DescriptorDefaults.defaultValue20, DescriptorDefaults.defaultExtra20,null,16645977);
		Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey21, DescriptorDefaults.defaultTypeRef21, DescriptorDefaults.defaultClassRef21, DescriptorDefaults.defaultValue21, DescriptorDefaults.defaultExtra21,null,16645977);
		Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey22, DescriptorDefaults.defaultTypeRef22, DescriptorDefaults.defaultClassRef22, DescriptorDefaults.defaultValue22, DescriptorDefaults.defaultExtra22,null,16645977);
		// If create throws for any index, class initialization stops at that call and the
		// remaining calls do not run. The first access fails with ExceptionInInitializerError, and
		// later uses of DescriptorTable fail with NoClassDefFoundError.
		Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey23, DescriptorDefaults.defaultTypeRef23, DescriptorDefaults.defaultClassRef23, DescriptorDefaults.defaultValue23, DescriptorDefaults.defaultExtra23,null,16645977);
		Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey24, DescriptorDefaults.defaultTypeRef24, DescriptorDefaults.defaultClassRef24, DescriptorDefaults.defaultValue24, DescriptorDefaults.defaultExtra24,null,16645977);
		Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey25, DescriptorDefaults.defaultTypeRef25, DescriptorDefaults.defaultClassRef25, DescriptorDefaults.defaultValue25, DescriptorDefaults.defaultExtra25,null,16645977);
		Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey26, DescriptorDefaults.defaultTypeRef26, DescriptorDefaults.defaultClassRef26, DescriptorDefaults.defaultValue26, DescriptorDefaults.defaultExtra26,null,16645977);
		Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey27, DescriptorDefaults.defaultTypeRef27, DescriptorDefaults.defaultClassRef27, DescriptorDefaults.defaultValue27, DescriptorDefaults.defaultExtra27,null,16645977);
		Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey28, DescriptorDefaults.defaultTypeRef28, DescriptorDefaults.defaultClassRef28, DescriptorDefaults.defaultValue28, DescriptorDefaults.defaultExtra28,null,16645977);
		Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey29, DescriptorDefaults.defaultTypeRef29, DescriptorDefaults.defaultClassRef29, DescriptorDefaults.defaultValue29, DescriptorDefaults.defaultExtra29,null,16645977);
		// This is the last statement of the block, so once it returns the class is fully
		// initialized. The JVM's class initialization lock then makes all fifteen fields visible
		// to any thread that uses DescriptorTable.
		Descriptor.create(DescriptorBase.base, DescriptorDefaults.defaultKey30, DescriptorDefaults.defaultTypeRef30, DescriptorDefaults.defaultClassRef30, DescriptorDefaults.defaultValue30, DescriptorDefaults.defaultExtra30,null,16645977);
	}
}
