# Builds R.java, packages the resources with aapt under R.java's ids, and checks each id.
set -e
R=src/main/java/com/sytenia/development25663/R.java
javac -d target/classes $R
ANDROID=android-all-14-robolectric-10818077
mvn -B -q dependency:copy -Dartifact=org.robolectric:android-all:${ANDROID#android-all-} -DoutputDirectory=target
mkdir -p target/res/values
awk 'BEGIN { print "<resources>" }
/static final class/ { type = $5 }
/static int/ { id = substr($6, 1, 10)
    if (type == "id") print "<item type=\"id\" name=\"" $4 "\"/>"
    print "<public type=\"" type "\" name=\"" $4 "\" id=\"" id "\"/>"
    print id " com.sytenia.development25663:" type "/" $4 ":" > "target/expected" }
END { print "</resources>" }' $R > target/res/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/res \
    -I target/$ANDROID.jar -F target/app.ap_
aapt dump resources target/app.ap_ > target/dump
passed=0 failed=0
while read -r line; do
    if grep -qF "$line" target/dump; then passed=$((passed + 1)); else echo "missing: $line"; failed=$((failed + 1)); fi
done < target/expected
echo "$passed passed, $failed failed"
[ $failed -eq 0 ]
