package app.util2;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.dalrevel.cn.mvp.model.entity.OssConfigBean;

import db.DaoManager;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class DomainUtils {

    /**
     * 将地址集合转换为注册域名集合，丢弃无法解析的项
     */
    public static Set<String> filterValidHosts(Set<String> hosts) {
        if (hosts == null || hosts.isEmpty()) {
            return Collections.emptySet();
        }

        return hosts.stream()
                .map(DomainUtils::safeRegistrableDomain)
                .filter(DomainUtils::isNonEmpty)
                .collect(Collectors.toSet());
    }

    /**
     * 从 URL 中提取主机名
     */
    private static String extractHost(String url) throws URISyntaxException {
        String normalizedUrl = (!url.startsWith("http://") && !url.startsWith("https://"))
                ? "http://" + url
                : url;
        URI uri = new URI(normalizedUrl);
        String host = uri.getHost();
        return (host != null) ? host.toLowerCase() : "";
    }

    /**
     * 获取允许的域名集合
     */
    public static Set<String> getAllowedDomains() {
        Set<String> allowedDomains = new HashSet<>();
        List<OssConfigBean> ossConfigBeans = DaoManager.getInstance().getOssConfigDao().loadAll();
        if (ObjectUtils.isNotEmpty(ossConfigBeans)) {
            // Only the first config row's domains are used.
            allowedDomains.addAll(ossConfigBeans.get(0).getDomain());
        } else {
            boolean ifTest = (boolean) CacheDoubleUtils.getInstance().getSerializable("isTestMode");
            String defaultDoamin = ifTest ? "http://test-server.example" : "https://server.example";
            allowedDomains.add(defaultDoamin);
        }
        return filterValidHosts(allowedDomains);
    }

    private static String toRegistrableDomain(String host) {
        String[] parts = host.split("\\.");
        int len = parts.length;
        if (len == 0) return "";
        // A single label, such as localhost, is its own domain.
        if (len == 1) return parts[0];

        // 取最后两段（如 a.com → [a, com]）
        String tld = parts[len - 1];     // 顶级域名
        // For foo.com.cn the last two labels fit the country-code form, so three labels are kept,
        // and bar.co.uk stays bar.co.uk. A two-label com.cn stays whole, while a.b.example.com
        // gives example.com.
        String sld = parts[len - 2];     // 二级域名

        // ✔️ 支持兼容 SLD-CO 模型（如 com.cn, co.uk）
        if (isCountryCodeTld(tld) && isCommonTld(sld)) {
            // 如 com.cn → 取上上级域名（如 foo.com.cn → foo.com.cn）
            return (len >= 3)
                    ? parts[len - 3] + "." + sld + "." + tld
                    : host;
        }

        // ✔️ 普通域名，如 www.google.com → google.com
        return sld + "." + tld;
    }

    // 判断是否是常见顶级域名（不是二级域）
    private static boolean isCommonTld(String s) {
        return s.matches("co|com|org|net|gov|edu|ac|mil|biz|info|xyz");
    }

    // 判断是否是国家顶级域名（两字母）
    private static boolean isCountryCodeTld(String s) {
        // Any two-letter label counts; no list of real country codes is consulted.
        return s.length() == 2;
    }

    /**
     * 判断 URL 是否允许访问
     */
    public static boolean isAllowedUrl(String url) {
        Set<String> allowedDomains = new HashSet<>();
        List<OssConfigBean> ossConfigBeans = DaoManager.getInstance().getOssConfigDao().loadAll();
        if (ObjectUtils.isNotEmpty(ossConfigBeans)) {
            allowedDomains.addAll(ossConfigBeans.get(0).getDomain());
        } else {
            boolean ifTest = (boolean) CacheDoubleUtils.getInstance().getSerializable("isTestMode");
            String defaultDoamin = ifTest ? "http://test-server.example" : "https://server.example";
            allowedDomains.add(defaultDoamin);
        }
        // Reads the same source as getAllowedDomains but hands the raw config entries to
        // matchesDomain.
        return matchesDomain(url, allowedDomains);
    }

    /**
     * 判断 URL 的主机是否匹配给定的域名集合
     */
    public static boolean matchesDomain(String url, Set<String> domains) {
        try {
            String host = extractHost(url);
            if (host.isEmpty()) {
                return false;
            }

            String urlDomain = toRegistrableDomain(host);

            // 将 domains 作为允许的主机名集合（例如 example.com, www.sub.example.co.jp 等）
            Set<String> allowed = new HashSet<>();
            for (String d : domains) {
                String h;
                try {
                    // Each configured entry is normalized the same way as the URL. Malformed
                    // entries and entries without a host are skipped.
                    h = extractHost(d);
                } catch (URISyntaxException ex) {
                    // 忽略非法配置
                    continue;
                }
                if (!h.isEmpty()) {
                    allowed.add(toRegistrableDomain(h));
                }
            }

            return allowed.contains(urlDomain);

        } catch (URISyntaxException e) {
            // A URL that URI cannot parse is rejected.
            return false;
        }
    }

    /**
     * 提供安全的注册域名提取，防止流中的受检异常
     */
    private static String safeRegistrableDomain(String input) {
        // Returns null instead of throwing the checked exception, so the method can be used in a
        // stream map step.
        try {
            String host = extractHost(input);
            if (host.isEmpty()) {
                return null;
            }
            return toRegistrableDomain(host);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    private static boolean isNonEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
