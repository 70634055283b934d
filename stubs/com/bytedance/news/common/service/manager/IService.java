/* Stand-in for the outside service manager's marker of a service that g.main.aud looks up. */
package com.bytedance.news.common.service.manager;

public interface IService {
}
