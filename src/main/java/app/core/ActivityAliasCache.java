/*
 * Serves one of two roles depending on the constructor, with the untyped fields reused by each.
 * Built from a decay spec, it is a fling timeline. It turns the start value and initial velocity
 * into vectors and computes each component's end value and the longest component's duration up
 * front; getSegmentAt and getSegment then sample position and velocity along the fling spline.
 * Built from an app context, updatePackage reconciles the stored entities of one package and user
 * with the activities the launcher now reports, resolving activity aliases first. The Timeline
 * methods cast the fields as the first constructor sets them, and updatePackage casts them as the
 * second does.
 */
package app.core;

import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class ActivityAliasCache implements Timeline {
    public final Object interpolation;
    public final Object source;
    public final Object id;
    public final Object mapped;
    public final Object extra;
    public final Object initial;
    /**
     * Fling duration in nanoseconds in the timeline role; in the update role, the value passed to
     * UpdateChecker.canUpdate.
     */
    public final long maxTime;
    public final Object current;

    /**
     * Here mapped holds the start vector, extra a copy of the initial velocity, initial the end
     * value in its original type, and current the end velocity.
     */
    public ActivityAliasCache(DecaySpec decaySpec, TimelineSource timeline, Object typeId, CacheKey key) {
        Interpolator interpolator = new Interpolator((FloatDecaySpec) decaySpec.floatSpec);
        this.interpolation = interpolator;
        this.source = timeline;
        this.id = typeId;
        this.mapped = (CacheKey) timeline.toVector.map(typeId);
        this.extra = Copies.copy(key);
        Mapper fromVector = timeline.fromVector;
        // target: start value plus the whole fling distance of each component
        if (interpolator.targetVector == null) {
            // The target vector is allocated once, shaped like the start vector, and then reused
            // by later calls on the same interpolator.
            interpolator.targetVector = ((CacheKey) mapped).copy();
        }
        CacheKey target = (CacheKey) interpolator.targetVector;
        int size = target.size();
        for (int i = 0; i < size; i++) {
            FloatDecaySpec floatSpec = (FloatDecaySpec) interpolator.floatSpec;
            float start = ((CacheKey) mapped).get(i);
            float velocity = key.get(i);
            FlingEstimator flinger = (FlingEstimator) floatSpec.flingCalculator;
            double deceleration = flinger.splineDeceleration(velocity);
            double rate = FlingDeceleration.RATE;
            float scale = flinger.friction * flinger.physicalCoefficient;
            // The distance is exp(RATE/(RATE-1) * splineDeceleration) * friction *
            // physicalCoefficient and is never negative. The velocity's sign picks the direction,
            // so -v lands as far below start as +v lands above it.
            float distance = (float) (Math.exp(rate / (rate - 1.0) * deceleration) * scale);
            target.set(i, Math.signum(velocity) * distance + start);
        }
        // Converted back from vector form; getValues returns it, and so does getSegmentAt once the
        // fling is finished.
        this.initial = fromVector.map(target);
        if (interpolator.velocityVector == null) {
            interpolator.velocityVector = ((CacheKey) mapped).copy();
        }
        CacheKey velocityVector = (CacheKey) interpolator.velocityVector;
        int count = velocityVector.size();
        long max = 0L;
        // The duration is truncated to whole milliseconds before scaling, so 0.2504 s becomes 250
        // ms and then 250,000,000 ns. The timeline lasts as long as the slowest component, and max
        // stays 0 for an empty vector.
        for (int i = 0; i < count; i++) {
            FloatDecaySpec floatSpec = (FloatDecaySpec) interpolator.floatSpec;
            float a = key.get(i);
            // longest fling duration in milliseconds, converted to nanoseconds
            max = Math.max(max,
                    (long) (Math.exp(((FlingEstimator) floatSpec.flingCalculator).splineDeceleration(a)
                    / (FlingDeceleration.RATE - 1.0)) * 1000.0) * 1000000L);
        }
        this.maxTime = max;
        // The velocity at maxTime is copied so the clamp below does not touch the interpolator's
        // own vector.
        this.current = Copies.copy(interpolator.getVelocity(this.maxTime, (CacheKey) this.mapped, key));
        CacheKey normalIml = (CacheKey) this.current;
        int lenClamp = normalIml.size();
        for (int j = 0; j < lenClamp; j++) {
            float val = normalIml.get(j);
            // Clamping into [-0.0, 0.0] forces every component to zero, so getSegment reports rest
            // after the end.
            normalIml.set(j, MathUtil.clamp(val, -0.0F, 0.0F));
        }
    }

    /**
     * Only the fields updatePackage reads are set. The entity factory is built lazily from the
     * context on first use, and both maps are refilled on each updatePackage call.
     */
    public ActivityAliasCache(AppContext appContext, ShortcutRepo repo, ItemFactory itemFactory, long maxTime,
            AppEntityDao dao) {
        this.current = appContext;
        this.interpolation = repo;
        this.source = itemFactory;
        this.maxTime = maxTime;
        this.id = dao;
        this.initial = LazyValues.create(3, new EntityFactorySupplier(5, appContext));
        this.mapped = new LinkedHashMap<>();
        this.extra = new LinkedHashMap<>();
    }

    @Override
    public long getDuration() {
        return maxTime;
    }

    @Override
    public boolean isDynamic() {
        return false;
    }

    @Override
    public CacheKey getSegment(long time) {
        // While running, the velocity is computed from the start vector and the initial velocity;
        // after the end, the zeroed end velocity is returned.
        if (!isFinished(time)) {
            return ((Interpolator) interpolation).getVelocity(time, (CacheKey) mapped, (CacheKey) extra);
        }
        return (CacheKey) current;
    }

    @Override
    public TimelineSource getSource() {
        return (TimelineSource) source;
    }

    @Override
    public Object getValues() {
        return initial;
    }

    @Override
    public Object getSegmentAt(long time) {
        if (!isFinished(time)) {
            Mapper fromVector = ((TimelineSource) source).fromVector;
            Interpolator interpolation = (Interpolator) this.interpolation;
            CacheKey mapped = (CacheKey) this.mapped;
            CacheKey extra = (CacheKey) this.extra;
            if (interpolation.valueVector == null) {
                interpolation.valueVector = mapped.copy();
            }
            CacheKey values = (CacheKey) interpolation.valueVector;
            int range = values.size();
            for (int i = 0; i < range; i++) {
                FloatDecaySpec floatSpec = (FloatDecaySpec) interpolation.floatSpec;
                float v0 = mapped.get(i);
                float v1 = extra.get(i);
                // Time arrives in nanoseconds. For example, 50,000,000 ns is 50 ms, and with a 200
                // ms fling the progress is 0.25. A zero duration yields progress 1 instead of
                // dividing by zero.
                long elapsedMillis = time / 1000000L;
                FlingInfo info = ((FlingEstimator) floatSpec.flingCalculator).flingInfo(v1);
                long duration = info.duration;
                float progress = duration > 0L ? (float) elapsedMillis / duration : 1.0F;
                float distance = info.distance;
                // Each component moves along the spline's distance coefficient in the direction of
                // its initial velocity, offset from its start value.
                values.set(i, Math.signum(info.initialVelocity) * distance
                        * FlingSpline.flingPosition(progress).distanceCoefficient + v0);
            }
            return fromVector.map(values);
        }
        return initial;
    }

    /**
     * Alias names are resolved first, then current activities and stored entities are paired by
     * class name, and each pair is updated, inserted or deleted through the entity DAO.
     */
    public void updatePackage(PackageKey packageKey) {
        LazyValue entityFactory = (LazyValue) this.initial;
        final String packageName = packageKey.packageName;
        final AppContext appContext = (AppContext) this.current;
        final PackageManager pm = appContext.packageManager;
        // May be null; in that case the update check further down is skipped and null goes to the
        // entity factory.
        final PackageInfo systemPackageInfo = PackageInfos.getInfo(pm, packageName);
        final long userSerial = packageKey.userSerial;
        final UserHandle handle = ((ProfileHost) appContext.profiles).getUserHandle(userSerial);
        final UserRef ref = new UserRef(packageName, handle);
        final LinkedHashMap<String, ActivityMatch> matches = (LinkedHashMap<String, ActivityMatch>) this.mapped;
        // Both maps are instance fields reused across calls, so leftovers from another package
        // must be dropped.
        matches.clear();
        // activity aliases declared in the package, mapped to their target activities
        final LinkedHashMap<String, String> replacements = (LinkedHashMap<String, String>) this.extra;
        replacements.clear();

        final List<AppEntity> entities = ((ShortcutRepo) this.interpolation).findEntities(packageName, userSerial);
        final Collection<LauncherActivityInfo> activityInfoList = ((ShortcutCallback) appContext.activitySource)
                .getActivities(packageName, handle);

        // replacement logic
        if (entities.size() == 1 && activityInfoList.size() == 1) {
            LoggerHolder.logger.log(Messages.build("Possible icon replacement for ", packageName, ", filling alias map."));
            ActivityInfo[] infos;
            try {
                // MATCH_DISABLED_COMPONENTS includes disabled aliases. Either failure only leaves
                // infos null, so pairing still runs without alias resolution.
                infos = pm.getPackageInfo(packageName,
                        PackageManager.GET_ACTIVITIES | PackageManager.MATCH_DISABLED_COMPONENTS).activities;
            } catch (PackageManager.NameNotFoundException e) {
                LoggerHolder.logger.log(Messages.build("Package ", packageName, " not found, skipping alias resolution."));
                infos = null;
            } catch (RuntimeException e) {
                LoggerHolder.logger.log(Messages.build("Package manager has died or is not available, skipping alias resolution for ", packageName, "."));
                infos = null;
            }
            if (infos != null) {
                for (ActivityInfo info : infos) {
                    String targetActivity = info.targetActivity;
                    if (targetActivity != null && !TextUtils2.isEmpty(targetActivity)) {
                        LoggerHolder.logger.log(Iterators.join("Found alias: ", info.name, " -> ", targetActivity));
                        replacements.put(info.name, targetActivity);
                    }
                }
            }
        }
        // always read new activities, including aliases
        for (LauncherActivityInfo info : activityInfoList) {
            String resolvedOldName = info.getComponentName().getClassName();
            String newName = replacements.get(resolvedOldName);
            if (newName != null) {
                LoggerHolder.logger.log(HashCombiner.concat(
                        "[New] Resolved activity '", resolvedOldName, "' to alias '", newName, "'"));
                resolvedOldName = newName;
            }
            // Keys are resolved names. A later activity resolving to the same name replaces an
            // earlier one, and insertion order is kept for the update loop.
            matches.put(resolvedOldName, new ActivityMatch(null, info));
        }
        // read old activities, including aliases
        for (AppEntity entity : entities) {
            String resolvedEntityName = entity.className;
            String newName = replacements.get(resolvedEntityName);
            if (newName != null) {
                LoggerHolder.logger.log(HashCombiner.concat(
                        "[Old] Resolved activity '", resolvedEntityName, "' to alias '", newName, "'"));
            }
            String rootActivityName = newName != null ? newName : resolvedEntityName;
            // For example, an entity stored as .Alias with .Alias -> .Main resolves to .Main and
            // joins that launcher activity's match, marked aliased.
            ActivityMatch match = matches.get(rootActivityName);
            if (match != null) {
                // A later entity with the same root name replaces an earlier one here.
                match.entity = entity;
                match.aliased = newName != null;
            } else {
                // An entity with no current activity gets its own match with a null activity, so
                // it is deleted below.
                matches.put(rootActivityName, new ActivityMatch(entity, null));
            }
        }
        // iterate over matches and update entities
        for (ActivityMatch match : matches.values()) {
            AppEntityDao dao = (AppEntityDao) this.id;
            AppEntity oldEntity = match.entity;
            LauncherActivityInfo activityInfo = match.activityInfo;
            if (oldEntity != null && activityInfo != null) {
                // Aliased matches skip the canUpdate check and are always rebuilt.
                if (systemPackageInfo != null && !match.aliased) {
                    ItemFactory itemFactory = (ItemFactory) this.source;
                    if (!UpdateChecker.canUpdate(activityInfo, oldEntity, systemPackageInfo,
                            ref.handle, itemFactory, this.maxTime, true)) {
                        LoggerHolder.logger.log(Messages.build("Skipping update of an activity of ", ref.packageName, "."));
                        continue;
                    }
                }
                final AppEntity entity = ((EntityFactory) entityFactory.getValue()).create(
                        activityInfo, systemPackageInfo, oldEntity, false);
                LoggerHolder.logger.log("update " + entity.label +
                        ": flags=" + oldEntity.flags + "->" + entity.flags);
                // clear the cached icons of shortcuts that belong to this package
                final ArrayList<?> items = ((ItemStore) appContext.store).getItems();
                final List<Object> oldItems = new ArrayList<>();
                // Items belong to this package when their userRef equals the package name and user
                // handle built above.
                for (int i = 0; i < items.size(); i++) {
                    Object item = items.get(i);
                    if (Comparisons.areEqual(((ShortcutItem) item).userRef, ref)) {
                        oldItems.add(item);
                    }
                }
                if (!oldItems.isEmpty()) {
                    // The listener is notified once, before the stored icons are reset.
                    appContext.shortcutListener.notifyChanged();
                    final ShortcutDao shortcutDao = appContext.database.shortcutDao();
                    for (int i = 0; i < oldItems.size(); i++) {
                        ShortcutItem shortcutItem = (ShortcutItem) oldItems.get(i);
                        ShortcutEntity shortcutEntity = shortcutDao.findEntity(shortcutItem.key.id);
                        if (shortcutEntity != null) {
                            // An empty array replaces the cached icon bytes, and the entity is
                            // written back.
                            shortcutEntity.icon = new byte[0];
                            dao.update(shortcutEntity);
                        }
                    }
                }
                dao.upsert(entity);
                continue;
            }
            // Reached only when the activity is gone.
            if (oldEntity != null) {
                // the activity is gone, remove its entity
                dao.delete(new DeleteRequest(oldEntity.id, 0));
                continue;
            }
            // A match with neither side is reported, and the loop stops, leaving any later matches
            // unprocessed.
            if (activityInfo == null) {
                ArgumentLog.reportMissing(match);
                break;
            }
            // A new activity has no old entity, so one is created from scratch with the last flag
            // set to true.
            dao.upsert(((EntityFactory) entityFactory.getValue()).create(activityInfo, systemPackageInfo, null, true));
        }
    }
}
