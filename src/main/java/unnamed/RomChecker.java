/*
 * Identifies the device's system build and screen traits. A static initializer loads a properties
 * file from the system root directory into romVersion and romProp, falling back to a reflected
 * property getter. The public checks compare these lower-cased values, Build fields or a board
 * list against strings decoded at run time by XOR. isOldRomVersion combines a version parse with
 * isSpecialDevice, canDrawOverlays queries an app-op through reflected AppOpsManager access, and
 * isTabletCached memoizes a screen-size test.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RomChecker {
    private static final String strFieldOne;
    private static final String strFieldTwo;
    private static final String strFieldThree;
    private static final String strFieldFour;
    private static final String strFieldFive;
    private static final String strFieldSix;
    /**
     * Exact Build.BOARD values matched by boardMatches; the comparison is case-sensitive.
     */
    private static final String[] boardList = {

    };

    static {
        strFieldOne = RomChecker.decodeString(new byte[]{
        }, new byte[]{
        });
        strFieldTwo = RomChecker.decodeString(new byte[]{

        }, new byte[]{

        });
        strFieldThree = RomChecker.decodeString(new byte[]{

        }, new byte[]{

        });
        strFieldFour = RomChecker.decodeString(new byte[]{

        }, new byte[]{

        });
        strFieldFive = RomChecker.decodeString(new byte[]{

        }, new byte[]{

        });
        strFieldSix = RomChecker.decodeString(new byte[]{

        }, new byte[]{

        });
    }

    /**
     * Lower-cased by getPropertyOrReflect; stays null when the file cannot be read or the key is
     * absent both in the file and through reflection, so the equality checks below then give
     * false.
     */
    private static String romVersion;
    private static String romProp;

    /**
     * Set once by isTabletCached; after that screenLarge is returned without rereading the
     * configuration.
     */
    private static boolean screenCached = false;
    private static boolean screenLarge = false;

    static {
        // Declared outside the try so the finally block can close it whether loading succeeded or
        // threw.
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), RomChecker.decodeString(new byte[]{

            }, new byte[]{

            })));
            Properties properties = new Properties();
            properties.load(fileInputStream);
            // Resolved only after the file loads, so a missing file skips this lookup too and both
            // fields stay null; the method takes one String and is invoked with a null receiver in
            // getPropertyOrReflect.
            Method systemPropertiesMethod = Class.forName(RomChecker.decodeString(new byte[]{

            }, new byte[]{

            })).getDeclaredMethod(RomChecker.decodeString(new byte[]{

            }, new byte[]{

            }), String.class);

            romVersion = getPropertyOrReflect(properties, systemPropertiesMethod, RomChecker.decodeString(new byte[]{

            }, new byte[]{

            }));
            romProp = getPropertyOrReflect(properties, systemPropertiesMethod, RomChecker.decodeString(new byte[]{

            }, new byte[]{

            }));
        } catch (Exception localException) {
            // Failures are logged and swallowed, so class loading continues with whatever fields
            // were already set.
            localException.printStackTrace();
        } finally {
            if (fileInputStream != null)
                try {
                    fileInputStream.close();
                } catch (IOException localIOException1) {
                    localIOException1.printStackTrace();
                }
        }
    }

    /**
     * Reads a property from the file, falling back to the reflected lookup; the result is lower-cased.
     */
    private static String getPropertyOrReflect(Properties paramProperties, Method paramMethod, String paramString) {
        // The file's value wins; reflection is tried only when the key is missing there.
        String str = paramProperties.getProperty(paramString);
        if (str == null) {
            try {
                str = (String) paramMethod.invoke(null, new Object[]{paramString});
            } catch (Exception localException) {
                // A failed reflective call is treated like a missing property.
                str = null;
            }
        }
        // Null passes through unchanged, so callers can tell an absent property from an empty one.
        if (str != null)
            return str.toLowerCase();
        return str;
    }

    public static boolean hasRomNameFlag() {
        // Calling equals on the decoded value rather than on romVersion yields false instead of a
        // NullPointerException when romVersion is null.
        return (RomChecker.decodeString(new byte[]{

        }, new byte[]{

        }).equals(romVersion));
    }

    public static boolean hasRomNameFlagAlt() {
        return (RomChecker.decodeString(new byte[]{

        }, new byte[]{

        }).equals(romVersion));
    }

    public static boolean brandContains() {
        // BRAND is lower-cased first, so the decoded marker must be lower case to match; this is a
        // substring test.
        return Build.BRAND.toLowerCase().contains(RomChecker.decodeString(new byte[]{

        }, new byte[]{

        }));
    }

    public static boolean hasRomVersionFlag() {
        return (RomChecker.decodeString(new byte[]{

        }, new byte[]{

        }).equals(romVersion));
    }

    public static boolean hasRomVersionFlagAlt() {
        return (RomChecker.decodeString(new byte[]{

        },
                new byte[]{

                }).equals(romVersion));
    }

    public static boolean isModelFlagged() {
        // A null MODEL yields false rather than throwing.
        if (Build.MODEL != null)
            return Build.MODEL.toLowerCase().contains(RomChecker.decodeString(new byte[]{

            }, new byte[]{

            }));
        return false;
    }

    /**
     * @return Brand equality
     */
    public static boolean isBrandMatch() {
        // Exact, case-sensitive comparison of the unmodified brand, unlike the substring test in
        // brandContains.
        return Build.BRAND.equals(RomChecker.decodeString(new byte[]{

        }, new byte[]{

        }));
    }

    public static boolean modelContainsMarker() {
        if (Build.MODEL != null)
            return Build.MODEL.toLowerCase().contains(RomChecker.decodeString(new byte[]{

            }, new byte[]{

            }));
        return false;
    }

    /**
     * The version check passes unless a three-part version below 5.2.4 is found.
     */
    public static boolean isOldRomVersion() {
        // Starts true, so a missing romProp, no regex match or a version without exactly three
        // parts leaves the result resting on isSpecialDevice alone.
        boolean isVersionOld = true;
        if ((romProp != null) && (!romProp.equals(""))) {
            Matcher matcher = Pattern.compile(RomChecker.decodeString(new byte[]{

            }, new byte[]{

            })).matcher(romProp);
            if (matcher.find()) {
                String romVersion = matcher.group();
                if ((romVersion != null) && (!romVersion.equals(""))) {
                    // The separator is decoded at run time, and String.split treats it as a
                    // regular expression.
                    String[] versionParts = romVersion.split(RomChecker.decodeString(new byte[]{

                    }, new byte[]{

                    }));
                    // Example: 5.1.9 splits into 5, 1, 9; the major is 5 and the minor 1 is below
                    // 2, so isVersionOld becomes false. 6.0.0 takes the major-above-5 branch and
                    // stays true.
                    if (versionParts.length == 3) {
                        if (Integer.valueOf(versionParts[0]).intValue() >= 5) {
                            if (Integer.valueOf(versionParts[0]).intValue() > 5)
                                isVersionOld = true;
                            else if (Integer.valueOf(versionParts[1]).intValue() >= 2) {
                                // A minor above 2 falls through with no assignment, so
                                // isVersionOld keeps its initial true.
                                if (Integer.valueOf(versionParts[1]).intValue() <= 2) {
                                    if (Integer.valueOf(versionParts[2]).intValue() >= 4) {
                                        if (Integer.valueOf(versionParts[2]).intValue() > 4)
                                            isVersionOld = true;
                                        else
                                            isVersionOld = true;
                                    } else
                                        isVersionOld = false;
                                }
                            } else
                                isVersionOld = false;
                        } else
                            isVersionOld = false;
                    }
                }
            }
        }

        // Both must hold, so a device outside the special set gives false whatever its version.
        return ((isSpecialDevice()) && (isVersionOld));
    }

    public static boolean hasSystemPropertyFlag() {
        // Stays 0 when any reflective step fails or the value is not an integer, because
        // parseInt's NumberFormatException is caught below.
        int flag = 0;
        try {
            Class systemClass = Class.forName(RomChecker.decodeString(new byte[]{

            }, new byte[]{

            }));
            Method systemServiceMethod = systemClass.getDeclaredMethod(RomChecker.decodeString(new byte[]{

            }, new byte[]{

            }), String.class);
            // The receiver argument is ignored for a static method, so passing the Class object
            // works like passing null.
            String systemPropertyValue = (String) systemServiceMethod.invoke(systemClass, RomChecker.decodeString(new byte[]{

            }, new byte[]{

            }));
            flag = Integer.parseInt(systemPropertyValue);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        // Only a positive integer counts; zero and negative values give false.
        return flag > 0;
    }

    public static boolean isVendorMatch() {
        return RomChecker.decodeString(new byte[]{

        }, new byte[]{

        }).equals(romVersion);
    }

    public static boolean isSpecialDevice() {
        // A board match short-circuits the romProp test.
        return (boardMatches(boardList)) || (isCustomRom());
    }

    private static boolean boardMatches(String[] boards) {
        String board = Build.BOARD;
        if (board == null) {
            return false;
        }
        for (String b : boards) {
            if (board.equals(b))
                return true;
        }
        return false;
    }

    public static boolean isCustomRom() {
        // TextUtils.isEmpty guards both null and empty romProp before the substring search.
        return (!(TextUtils.isEmpty(romProp))) && (romProp.contains(RomChecker.decodeString(new byte[]{

        },
                new byte[]{

                })));
    }

    public static boolean canDrawOverlays(Context context) {
        // The op code is passed unchanged to the reflected method in checkAppOp.
        return checkAppOp(context, 24);
    }

    /**
     * The annotation tells lint this code targets API 19, where AppOpsManager exists.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOp(Context context, int op) {
        boolean result = false;
        AppOpsManager appOpsMgr = (AppOpsManager) context
                .getSystemService(RomChecker.decodeString(new byte[]{

                }, new byte[]{

                }));
        try {
            Class appOpCls = appOpsMgr.getClass();
            // Looks up, on the manager's concrete class, a method taking an op code, a uid and a
            // package name.
            Method checkOpMethod = appOpCls
                    .getDeclaredMethod(
                            RomChecker.decodeString(new byte[]{

                            }, new byte[]{

                            }),
                            new Class[]{int.class, int.class,
                                    String.class});
            // Binder.getCallingUid returns this process's own uid when not handling a binder call.
            int i = ((Integer) checkOpMethod.invoke(appOpsMgr, op,
                    Binder.getCallingUid(), context.getPackageName()))
                    .intValue();
            // 0 is AppOpsManager.MODE_ALLOWED; any other mode, or any exception, leaves result
            // false.
            if (i == 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static boolean isLargeScreen(Context context) {
        // Keeps only the size bits; LARGE and XLARGE compare at or above LARGE, so both count,
        // while SMALL and NORMAL do not.
        return ((context.getResources().getConfiguration().screenLayout) & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The first Context decides for the life of the process; later calls ignore their argument.
     */
    public static boolean isTabletCached(Context context) {
        if (screenCached) {
            return screenLarge;
        }
        screenLarge = isLargeScreen(context);
        screenCached = true;
        return screenLarge;
    }

    /**
     * XORs the data in place with the repeating key.
     */
    private static byte[] xorBytes(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2) {
        byte[] arrayOfByte1 = paramArrayOfByte1;
        byte[] arrayOfByte2 = paramArrayOfByte2;
        int j = 0;
        int k = 0;
        int m = arrayOfByte1.length;
        int n = arrayOfByte2.length;
        int i9 = RomChecker.class.getName().length();
        // Adds and subtracts the same name length, so len1 equals the data length m.
        int len1 = (i9 + m - i9);
        int i1;
        byte[] arrayOfByte3;
        int i2;
        byte localByte;
        for (j = 0; j < len1; j++) {
            // Wraps the key index: with 3 data bytes and a 2-byte key, key bytes 0, 1, 0 are used.
            // A non-empty key is needed whenever the data is non-empty, or the key read throws.
            if (k >= n)
                k = 0;
            i1 = arrayOfByte1[j];
            arrayOfByte3 = arrayOfByte2;
            i2 = k;
            k++;
            localByte = arrayOfByte3[i2];
            // Overwrites the caller's array in place; each caller passes a freshly created array,
            // so no literal is decoded twice.
            arrayOfByte1[j] = ((byte) (i1 ^ localByte));
        }


        return arrayOfByte1;
    }

    public static String decodeString(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2) {
        // The XORed bytes are interpreted as UTF-8 text.
        return new String(xorBytes(paramArrayOfByte1, paramArrayOfByte2), StandardCharsets.UTF_8);
    }
}
