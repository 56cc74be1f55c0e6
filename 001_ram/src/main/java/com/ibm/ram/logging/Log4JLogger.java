/*
 * Adapts the commons-logging Log interface to Log4J purely through reflection, so this class
 * compiles and loads without Log4J classes on the build path. The no-arg constructor resolves
 * Log4J's Logger, Priority and Level classes, the log and level-check methods, and the five Level
 * constants. The named constructor then asks Logger.getLogger for an instance. The logging and
 * is-enabled methods test loggerClass, which is null whenever a lookup failed, before invoking the
 * cached Method on the held logger. When Log4J is absent, those calls do nothing or return false.
 */
package com.ibm.ram.logging;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;

import org.apache.commons.logging.Log;

/**
 * Log4J specific Logger class.  This class uses the apache commons logging Log interface but
 * will delegate to the Log4J methods without using direct references to the Log4J implementation
 * classes.
 */
public final class Log4JLogger implements Log {

    /**
     * Load a class inside a privileged block, trying the thread context ClassLoader first
     * and falling back to <code>Class.forName()</code>.
     * @param name The fully qualified name of the class to load
     */
    private static Class loadClass (final String name)
    throws ClassNotFoundException {
        // The lookup runs under doPrivileged, so a security manager checks this class's
        // permissions rather than those of its callers. run() cannot throw a checked exception, so
        // a failure is handed back as the ClassNotFoundException object itself and sorted out
        // after the block.
        Object result = AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
                        final ClassLoader threadCL = Thread.currentThread ()
                                        .getContextClassLoader ();
                        // A null context loader goes straight to Class.forName, and a miss in the
                        // context loader is swallowed so the fallback still runs.
                        if (threadCL != null) {
                                    try {
                                            return threadCL.loadClass(name);
                                        } catch (ClassNotFoundException e) {
                                        }
                                }
                        try {
                                    // Class.forName with one argument uses the loader that defined
                                    // Log4JLogger.
                                    return Class.forName (name);
                                } catch (ClassNotFoundException e) {
                                    return e;
                                }
                    }
            });
        // run() returns either the loaded Class or the exception it caught, so the cast in the
        // else branch holds in both cases.
        if (result instanceof Class) {
                    return (Class)result;
                } else {
                    throw (ClassNotFoundException)result;
                }
    }
    
    /** The fully qualified name of this class */
    private static final String FQCN = Log4JLogger.class.getName();

    /** The underlying Logger implementation we are using */
    private Object logger = null;

    /**
     * The <code>Logger</code> class 
     */
    private final Class loggerClass;
    
    /**
     * The `getLogger(String)` method
     */
    private final Method getLoggerNameMethod;
    
    /**
     * The `log(String, Priority, Object, Throwable)` method
     */
    private final Method logMethod;
    
    /**
     * The `Level.DEBUG` static field
     */
    private final Object debug;

    /**
     * The `Level.INFO` static field
     */
    private final Object info;

    /**
     * The `Level.WARN` static field
     */
    private final Object warn;
    
    /**
     * The `Level.ERROR` static field
     */
    private final Object error;

    /**
     * The `Level.FATAL` static field
     */
    private final Object fatal;
    
    /**
     * The `isDebugEnabled()` method
     */
    private final Method isDebugEnabledMethod;
    
    /**
     * The `isEnabledFor(Priority)` method
     */
    private final Method isEnabledForMethod;

    /**
     * The `isInfoEnabled()` method
     */
    private final Method isInfoEnabledMethod;
    
    /**
     * Default constructor.
     */
    public Log4JLogger() {
        // Lookups go into locals first because the final fields must each be assigned exactly once
        // after the try, whichever step fails.
        Class lloggerClass = null;
        Method lgetLoggerNameMethod = null;
        Class lpriorityClass = null;
        Method llogMethod = null;
        Class llevelClass = null;
        Object ldebug = null;
        Object linfo = null;
        Object lwarn = null;
        Object lerror = null;
        Object lfatal = null;
        Method isdebugEnabledMethod = null;
        Method lisInfoEnabledMethod = null;
        Method lisEnabledForMethod = null;
        try {
            // Priority has to be loaded before log and isEnabledFor are looked up, because it is
            // part of both signatures. Level is loaded afterwards only for its constant fields.
            lloggerClass = Log4JLogger.loadClass("org.apache.log4j.Logger");
            lgetLoggerNameMethod = lloggerClass.getMethod("getLogger", new Class[] {
                String.class
            });
            lpriorityClass = Log4JLogger.loadClass("org.apache.log4j.Priority");

            // This overload takes the caller's class name as its first argument. FQCN is passed
            // there so that Log4J's location info looks past this adapter.
            llogMethod = lloggerClass.getMethod("log", new Class[] {
                String.class, lpriorityClass, Object.class, Throwable.class
            });

            llevelClass = Log4JLogger.loadClass("org.apache.log4j.Level");
            // get(null) reads a static field. These Level objects are later passed where a
            // Priority is expected, which works because Level extends Priority in Log4J.
            ldebug = llevelClass.getField("DEBUG").get(null); 
            linfo = llevelClass.getField("INFO").get(null); 
            lwarn = llevelClass.getField("WARN").get(null); 
            lerror = llevelClass.getField("ERROR").get(null); 
            lfatal = llevelClass.getField("FATAL").get(null); 
            isdebugEnabledMethod = lloggerClass.getMethod("isDebugEnabled"); 
            lisEnabledForMethod = lloggerClass.getMethod("isEnabledFor", new Class[] {
                lpriorityClass
            });
            lisInfoEnabledMethod = lloggerClass.getMethod("isInfoEnabled");
        } catch (ClassNotFoundException cne) {
            // Any failure nulls loggerClass, the one flag the instance methods test. Locals
            // already found may still be copied into the fields, but they are only used when the
            // flag is non-null.
            lloggerClass = null;
        } catch (SecurityException se) {
            lloggerClass = null;
        } catch (NoSuchMethodException nme) {
            lloggerClass = null;
        } catch (NoSuchFieldException nfe) {
            lloggerClass = null;
        } catch (IllegalArgumentException iae) {
            lloggerClass = null;
        } catch (IllegalAccessException iae) {
            lloggerClass = null;
        }
        
        this.loggerClass = lloggerClass;
        this.getLoggerNameMethod = lgetLoggerNameMethod;
        this.logMethod = llogMethod;
        this.debug = ldebug; 
        this.info = linfo; 
        this.warn = lwarn; 
        this.error = lerror; 
        this.fatal = lfatal;   
         
        this.isDebugEnabledMethod = isdebugEnabledMethod;
         
        
        
        this.isEnabledForMethod = lisEnabledForMethod;
        this.isInfoEnabledMethod = lisInfoEnabledMethod;  
    }
    
    /**
     * Runs the reflective setup first, then fetches the Log4J logger for name. If setup failed or
     * getLogger throws, logger stays null.
     */
    public Log4JLogger(String name) {
        this();
        if (this.loggerClass != null) {
            try {
                // getLogger is static, so the invoke target is null.
                this.logger = this.getLoggerNameMethod.invoke(null, new Object[] {
                    name
                });
            } catch (IllegalArgumentException iae) {
            } catch (IllegalAccessException iae) {
            } catch (InvocationTargetException ite) {
            }
        }
    }

    /**
     * No TRACE level is looked up, so trace messages go out at DEBUG.
     */
    public void trace(Object message) {
        debug(message);
    }

    public void trace(Object message, Throwable t) {
        debug(message, t);
    }

    /**
     * The Throwable slot is passed as null. Reflection failures are swallowed, so logging never
     * surfaces them. A NullPointerException from invoke is not caught and reaches the caller, as
     * when logger is still null after the no-arg constructor.
     */
    public void debug(Object message) {
        if (this.loggerClass != null) {
            try {
                this.logMethod.invoke(this.logger, new Object[]{
                    Log4JLogger.FQCN, this.debug, message, null
                });
            } catch (IllegalArgumentException iae) {
            } catch (IllegalAccessException iae) {
            } catch (InvocationTargetException ite) {
            }
        }
    }

    /**
     * Same path as debug(Object), with t forwarded to Log4J.
     */
    public void debug(Object message, Throwable t) {
        if (this.loggerClass != null) {
            try {
                this.logMethod.invoke(this.logger, new Object[]{
                    Log4JLogger.FQCN, this.debug, message, t
                });
            } catch (IllegalArgumentException iae) {
            } catch (IllegalAccessException iae) {
            } catch (InvocationTargetException ite) {
            }
        }
    }

    /**
     * Same path as debug at INFO level. The NullPointerException handler rethrows it unchanged, so
     * such an exception still reaches the caller.
     */
    public void info(Object message) {
        if (this.loggerClass != null) {
            try {
                this.logMethod.invoke(this.logger, new Object[]{
                    Log4JLogger.FQCN, this.info, message, null
                });
            } catch (IllegalArgumentException iae) {
            } catch (IllegalAccessException iae) {
            } catch (InvocationTargetException ite) {
            } catch (NullPointerException npe) {
                throw npe;
            }
        }
    }

    public void info(Object message, Throwable t) {
        if (this.loggerClass != null) {
            try {
                this.logMethod.invoke(this.logger, new Object[]{
                    Log4JLogger.FQCN, this.info, message, t
                });
            } catch (IllegalArgumentException iae) {
            } catch (IllegalAccessException iae) {
            } catch (InvocationTargetException ite) {
            } catch (NullPointerException npe) {
                throw npe;
            }
        }
        
    }

    /**
     * WARN-level counterpart of debug; reflection failures are silently dropped.
     */
    public void warn(Object message) {
        if (this.loggerClass != null) {
            try {
                this.logMethod.invoke(this.logger, new Object[]{
                    Log4JLogger.FQCN, this.warn, message, null
                });
            } catch (IllegalArgumentException iae) {
            } catch (IllegalAccessException iae) {
            } catch (InvocationTargetException ite) {
            }
        }
        
    }

    public void warn(Object message, Throwable t) {
        if (this.loggerClass != null) {
            try {
                this.logMethod.invoke(this.logger, new Object[]{
                    Log4JLogger.FQCN, this.warn, message, t
                });
            } catch (IllegalArgumentException iae) {
            } catch (IllegalAccessException iae) {
            } catch (InvocationTargetException ite) {
            }
        }
        
    }

    /**
     * ERROR-level counterpart of debug, using the cached ERROR constant.
     */
    public void error(Object message) {
        if (this.loggerClass != null) {
            try {
                this.logMethod.invoke(this.logger, new Object[]{
                    Log4JLogger.FQCN, this.error, message, null
                });
            } catch (IllegalArgumentException iae) {
            } catch (IllegalAccessException iae) {
            } catch (InvocationTargetException ite) {
            }
        }
        
    }

    public void error(Object message, Throwable t) {
        if (this.loggerClass != null) {
            try {
                this.logMethod.invoke(this.logger, new Object[]{
                    Log4JLogger.FQCN, this.error, message, t
                });
            } catch (IllegalArgumentException iae) {
            } catch (IllegalAccessException iae) {
            } catch (InvocationTargetException ite) {
            }
        }
        
    }

    /**
     * FATAL-level counterpart of debug, using the cached FATAL constant.
     */
    public void fatal(Object message) {
        if (this.loggerClass != null) {
            try {
                this.logMethod.invoke(this.logger, new Object[]{
                    Log4JLogger.FQCN, this.fatal, message, null
                });
            } catch (IllegalArgumentException iae) {
            } catch (IllegalAccessException iae) {
            } catch (InvocationTargetException ite) {
            }
        }
        
    }

    public void fatal(Object message, Throwable t) {
        if (this.loggerClass != null) {
            try {
                this.logMethod.invoke(this.logger, new Object[]{
                    Log4JLogger.FQCN, this.fatal, message, t
                });
            } catch (IllegalArgumentException iae) {
            } catch (IllegalAccessException iae) {
            } catch (InvocationTargetException ite) {
            }
        }
    }

    /**
     * @return the underlying Log4J Logger instance
     */
    public Object getLogger() {
        // Null after the no-arg constructor, or when getLogger failed. Callers can cast it to the
        // Log4J Logger for features outside Log.
        return this.logger;
    }

    /**
     * invoke boxes the primitive boolean result, hence the Boolean cast. Returns false when Log4J
     * was not found or the reflective call fails.
     */
    public boolean isDebugEnabled() {
        if (this.loggerClass != null) {
            try {
                return ((Boolean) this.isDebugEnabledMethod.invoke(this.logger, new Object[] {})).booleanValue();
            } catch (IllegalArgumentException iae) {
                return false;
            } catch (IllegalAccessException iae) {
                return false;
            } catch (InvocationTargetException ite) {
                return false;
            } catch (NullPointerException npe) {
                throw npe;
            }
        }
        return false;
    }

    public boolean isErrorEnabled() {
        if (this.loggerClass != null) {
            try {
                // The generic isEnabledFor check is used with the cached ERROR level.
                return ((Boolean) this.isEnabledForMethod.invoke(this.logger, new Object[] {
                    this.error
                })).booleanValue();
            } catch (IllegalArgumentException iae) {
                return false;
            } catch (IllegalAccessException iae) {
                return false;
            } catch (InvocationTargetException ite) {
                return false;
            }
        }
        return false;
    }

    public boolean isFatalEnabled() {
        if (this.loggerClass != null) {
            try {
                // Same isEnabledFor check with the FATAL constant.
                return ((Boolean) this.isEnabledForMethod.invoke(this.logger, new Object[] {
                    this.fatal
                })).booleanValue();
            } catch (IllegalArgumentException iae) {
                return false;
            } catch (IllegalAccessException iae) {
                return false;
            } catch (InvocationTargetException ite) {
                return false;
            }
        }
        return false;
    }

    /**
     * Uses Log4J's dedicated isInfoEnabled rather than isEnabledFor; errors map to false.
     */
    public boolean isInfoEnabled() {
        if (this.loggerClass != null) {
            try {
                return ((Boolean) this.isInfoEnabledMethod.invoke(this.logger, new Object[] {})).booleanValue();
            } catch (IllegalArgumentException iae) {
                return false;
            } catch (IllegalAccessException iae) {
                return false;
            } catch (InvocationTargetException ite) {
                return false;
            } catch (NullPointerException npe) {
                throw npe;
            }
        }
        return false;
    }

    /**
     * Answers the same question as trace(), which logs at DEBUG, so the result agrees with what a
     * trace call would emit.
     */
    public boolean isTraceEnabled() {
        if (this.loggerClass != null) {
            try {
                // trace is not available, so we check for debug
                return ((Boolean) this.isDebugEnabledMethod.invoke(this.logger, new Object[] {})).booleanValue();
            } catch (IllegalArgumentException iae) {
                return false;
            } catch (IllegalAccessException iae) {
                return false;
            } catch (InvocationTargetException ite) {
                return false;
            }
        }
        return false;
    }

    public boolean isWarnEnabled() {
        if (this.loggerClass != null) {
            try {
                // isEnabledFor with the WARN constant; false if Log4J is absent or the call fails.
                return ((Boolean) this.isEnabledForMethod.invoke(this.logger, new Object[] {
                    this.warn
                })).booleanValue();
            } catch (IllegalArgumentException iae) {
                return false;
            } catch (IllegalAccessException iae) {
                return false;
            } catch (InvocationTargetException ite) {
                return false;
            }
        }
        return false;
    }

}
